package interceptors;

import java.io.IOException;

import ba0.RealInterceptorChain;
import w90.Interceptor;
import w90.Request;
import w90.Response;

public final class JsonHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Every request is rebuilt from newBuilder, and only the rebuilt one proceeds. The chain's
        // original request is never sent.
        Request.Builder requestBuilder = ((RealInterceptorChain) chain).request.newBuilder();
        requestBuilder.a("Content-type", "application/json");
        requestBuilder.a("X-Jaja-Client-Type", "android");
        return ((RealInterceptorChain) chain).proceed(requestBuilder.build());
    }
}
