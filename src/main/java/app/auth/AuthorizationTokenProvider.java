/*
 * Serves the stored authorization's customer id as the Clock's now() value, reading the store on
 * each call.
 */
package app.auth;

import datasource.AuthorizationStore;
import app.session.Clock;

import jaja.co.uk.domain.api.exceptions.ApiException;
import jaja.co.uk.domain.api.exceptions.APIException;
import jaja.co.uk.domain.entity.Authorization;

public final class AuthorizationTokenProvider implements Clock {
    public final AuthorizationStore store;

    public AuthorizationTokenProvider(AuthorizationStore store) {
        this.store = store;
    }

    @Override
    public long now() {
        Authorization authorization = this.store.get();
        // With no stored authorization there is no id to give, so the call fails with an
        // Unauthorized APIException instead of returning a value.
        if (authorization == null) {
            throw new APIException(ApiException.Unauthorized.instance, null, null, null);
        }
        return authorization.getCustomerId();
    }
}
