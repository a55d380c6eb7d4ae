/*
 * Holds a store.Toggle under the applicant field.
 */
package app.verify;

import store.Toggle;

public final class ApplicantHolder {
    public final Toggle applicant;

    public ApplicantHolder(Toggle policy) {
        this.applicant = policy;
    }
}
