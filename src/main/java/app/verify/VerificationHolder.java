/*
 * Holds an IdvSessionRepository under the verification field.
 */
package app.verify;

import app.auth3.IdvSessionRepository;

public final class VerificationHolder {
    public final IdvSessionRepository verification;

    public VerificationHolder(IdvSessionRepository policy) {
        this.verification = policy;
    }
}
