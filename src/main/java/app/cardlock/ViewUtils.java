/*
 * Helpers for two API level 33 calls: a typed read of the availability extra, and allowing
 * algorithmic darkening in WebView settings.
 */
package app.cardlock;

import android.content.Intent;
import android.webkit.WebSettings;

import java.io.Serializable;

public final class ViewUtils {
    public static Serializable getFendeNiaAvailability(Intent intent) {
        Serializable serializableExtra;
        // The typed overload returns null when the extra is absent or not of that class.
        serializableExtra = intent.getSerializableExtra("lost_or_stolen_available", FendeNiaAvailability.class);
        return serializableExtra;
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }
}
