package app.auth2;

import app.auth3.AuthApi;

/**
 * Same shape as SessionApiHolder: a final AuthApi set at construction.
 */
public final class TokenApiHolder {
    public final AuthApi api;

    public TokenApiHolder(AuthApi api) {
        this.api = api;
    }
}
