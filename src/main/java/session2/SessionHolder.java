/*
 * Plain holder pairing a FeatureToggle with a SessionController, adding no behaviour beyond
 * storing both.
 */
package session2;

import flags.FeatureToggle;

public final class SessionHolder {

    public final FeatureToggle storage;
    public final SessionController controller;

    public SessionHolder(FeatureToggle storage, SessionController controller) {
        this.storage = storage;
        this.controller = controller;
    }


}
