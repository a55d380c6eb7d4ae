/*
 * Immutable holder that exposes one InitialLoginPhoneRepository through a public final field.
 */
package app.auth2;

import app.auth3.InitialLoginPhoneRepository;

public final class SessionApiHolder {
    public final InitialLoginPhoneRepository api;

    public SessionApiHolder(InitialLoginPhoneRepository api) {
        this.api = api;
    }
}
