/*
 * Holds a store.Toggle under the profile field.
 */
package app.verify;

import store.Toggle;

public final class ProfileHolder {
    public final Toggle profile;

    public ProfileHolder(Toggle policy) {
        this.profile = policy;
    }
}
