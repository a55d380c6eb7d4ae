/*
 * Implements a native callable that takes no arguments and returns the application's label as a
 * JsString, read through the package manager using the stored context's own package name.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import common.Assertions;

/**
 * Returns the application name as defined by the AndroidManifest.
 */
public final class AppNameFunction implements NativeCallable {
    /**
     * The context used to call into the package manager.
     */
    public final Context context;

    public AppNameFunction(Context context) {
        this.context = context;
    }

    @Override
    public final JsValue<?> invoke(EvalContext evalContext, JsValue<?>... args) {
        Context c = context;
        Assertions.checkArgument(args != null);
        Assertions.checkArgument(args.length == 0);
        String appName;
        try {
            PackageManager pm = c.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(c.getPackageName(), 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException ex) {
            // When the package manager cannot find the package, the lookup failure becomes an
            // empty JsString instead of an exception escaping to the script.
            appName = "";
        }
        return new JsString(appName);
    }
}
