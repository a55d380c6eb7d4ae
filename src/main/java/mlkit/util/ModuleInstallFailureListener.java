/*
 * Singleton failure callback that logs each exception it receives at error level, under the
 * OptionalModuleUtils tag and with a fixed message, and does nothing else.
 */
package mlkit.util;

import android.util.Log;

public final class ModuleInstallFailureListener implements wa.e_2 {
    public static final ModuleInstallFailureListener INSTANCE = new ModuleInstallFailureListener();

    @Override
    public final void c(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }
}
