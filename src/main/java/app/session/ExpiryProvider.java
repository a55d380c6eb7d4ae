/*
 * Supplies an expiry as a java.util.Date through one synchronous getter.
 */
package app.session;

import java.util.Date;

public interface ExpiryProvider {
    Date getExpiryDate();
}
