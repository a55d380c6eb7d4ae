/*
 * Immutable holder that exposes one InitialLoginPhoneRepository through a public final field.
 */
package app.auth2;

import app.auth3.InitialLoginPhoneRepository;

public final class TokenApiHolder {
    public final InitialLoginPhoneRepository api;

    public TokenApiHolder(InitialLoginPhoneRepository api) {
        this.api = api;
    }
}
