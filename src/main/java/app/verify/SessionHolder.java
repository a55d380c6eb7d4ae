/*
 * Holds an IdvSessionRepository under the session field.
 */
package app.verify;

import app.auth3.IdvSessionRepository;

public final class SessionHolder {
    public final IdvSessionRepository session;

    public SessionHolder(IdvSessionRepository policy) {
        this.session = policy;
    }
}
