/*
 * Callback whose single method is handed an Authorization.Token.
 */
package app.auth2;

import jaja.co.uk.domain.entity.Authorization;

public interface TokenListener {
    void onTokenReceived(Authorization.Token token);
}
