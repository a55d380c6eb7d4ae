/*
 * OkHttp interceptor that adds a JSON Content-type header and a client-type header with the value
 * android to a copy of each request, then proceeds with that copy.
 */
package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends, so an existing header with the same name is kept alongside this one.
        requestBuilder.addHeader("Content-type", "application/json");
        requestBuilder.addHeader("X-Jaja-Client-Type", "android");
        return chain.proceed(requestBuilder.build());
    }
}
