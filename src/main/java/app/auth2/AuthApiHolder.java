package app.auth2;

import app.auth3.AuthApiService;

/**
 * Holds one AuthApiService, fixed at construction and publicly readable.
 */
public final class AuthApiHolder {
    public final AuthApiService api;

    public AuthApiHolder(AuthApiService api) {
        this.api = api;
    }
}
