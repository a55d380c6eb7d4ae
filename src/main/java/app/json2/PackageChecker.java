/*
 * Checks that the com.google.android.gsf package is installed; the returned PackageInfo is
 * dropped.
 */
package app.json2;

import android.content.pm.PackageManager;

public final class PackageChecker {
    public static void requireGoogleServices(PackageManager manager, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // When the package is absent, PackageManager throws NameNotFoundException, which reaches
        // the caller.
        manager.getPackageInfo("com.google.android.gsf", flags);
    }
}
