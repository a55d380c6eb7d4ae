package app.auth2;

import app.auth3.AuthApi;

/**
 * Holds one AuthApi, set once at construction in a final field.
 */
public final class SessionApiHolder {
    public final AuthApi api;

    public SessionApiHolder(AuthApi api) {
        this.api = api;
    }
}
