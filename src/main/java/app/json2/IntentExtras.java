/*
 * Reads the launchMode extra from an Intent with the typed lookup, asking for a
 * MainActivity.LaunchMode value.
 */
package app.json2;

import android.content.Intent;

import jaja.co.uk.presentation.screens.main.MainActivity;

import java.io.Serializable;

public final class IntentExtras {
    public static Serializable getLaunchMode(Intent intent) {
        // The class-taking overload of getSerializableExtra is available only from Android API
        // level 33.
        return intent.getSerializableExtra("launchMode", MainActivity.LaunchMode.class);
    }
}
