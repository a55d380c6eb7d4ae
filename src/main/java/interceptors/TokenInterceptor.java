/*
 * OkHttp interceptor that reads the current token from the provider on every request and, when one
 * is present, lets the decorator build the request that is sent on.
 */
package interceptors;

import java.io.IOException;

import auth.AccessTokenProvider;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {
    public final AccessTokenProvider tokenStore;
    public final RequestDecorator decorator;

    public TokenInterceptor(AccessTokenProvider tokenStore, RequestDecorator decorator) {
        this.tokenStore = tokenStore;
        this.decorator = decorator;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String token = tokenStore.getToken();
        Response response;
        // A null token sends the original request unchanged, so the decorator never receives a
        // null token.
        if (token == null) {
            response = chain.proceed(chain.request());
        } else {
            response = chain.proceed(decorator.decorate(chain.request(), token));
        }
        return response;
    }
}
