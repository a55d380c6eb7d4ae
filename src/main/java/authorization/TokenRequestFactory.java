/*
 * Builds the AccessTokenBody request body from an Authorization.Token.
 */
package authorization;

import app.account.model.AccessTokenBody;

import jaja.co.uk.domain.entity.Authorization;

public interface TokenRequestFactory {
    AccessTokenBody createRequest(Authorization.Token token);
}
