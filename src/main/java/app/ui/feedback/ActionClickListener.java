/*
 * Dialog click listener that runs a stored no-argument function on any button press, whatever
 * dialog or button fired it.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = this.action;
        // A null function turns every click into a no-op rather than an error.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
