package interceptors;

import java.io.IOException;

import auth.FeatureFlags;
import ba0.RealInterceptorChain;
import w90.Interceptor;
import w90.Response;

/**
 * Adds the stored token to each request when one is present.
 */
public final class TokenInterceptor implements Interceptor {
    public final FeatureFlags tokenStore;
    public final RequestDecorator decorator;

    public TokenInterceptor(FeatureFlags tokenStore, RequestDecorator decorator) {
        this.tokenStore = tokenStore;
        this.decorator = decorator;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String token = tokenStore.getToken();
        Response response;
        // With no token the request proceeds unchanged. Otherwise the decorator's result is what
        // proceeds, with the token read once per call.
        if (token == null) {
            response = ((RealInterceptorChain) chain).proceed(((RealInterceptorChain) chain).request);
        } else {
            response = ((RealInterceptorChain) chain).proceed(decorator.decorate(((RealInterceptorChain) chain).request, token));
        }
        return response;
    }
}
