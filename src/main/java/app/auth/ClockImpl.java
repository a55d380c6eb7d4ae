/*
 * Returns a new Date of the current moment as the expiry date.
 */
package app.auth;

import app.session.ExpiryProvider;

import java.util.Date;

public final class ClockImpl implements ExpiryProvider {
    @Override
    public Date getExpiryDate() {
        return new Date();
    }
}
