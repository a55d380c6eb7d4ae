package compat;

import android.content.Intent;

import app.auth.keycloak.KeycloakToken;

public final class IntentExtras {
    /** The typed getter of API 33 and later: null when "keycloakToken" is missing or of another type. */
    public static KeycloakToken getKeycloakToken(Intent intent) {
        return intent.getParcelableExtra("keycloakToken", KeycloakToken.class);
    }
}
