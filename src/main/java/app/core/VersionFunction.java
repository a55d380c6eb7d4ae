package app.core;

import android.os.Build;
import h9.Assertions;

/**
 * Returns the version string followed by the device's SDK level.
 */
public final class VersionFunction implements NativeCallable
{
    @Override
    public final JsValue<?> invoke(final EvalContext evalContext, JsValue<?>... args) {
        Assertions.checkArgument(args != null);
        Assertions.checkArgument(args.length == 0);
        // Fixed prefix, a hyphen and the device API level, so level 30 yields "5.06-30".
        String toReturn = "5.06-" + Build.VERSION.SDK_INT;
        return new JsString(toReturn);
    }
}
