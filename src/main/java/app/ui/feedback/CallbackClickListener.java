/*
 * Dialog click listener that calls its stored no-argument callback on each click, ignoring the
 * dialog and the button index.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public CallbackClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = this.callback;
        // When no callback was given, the click does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
