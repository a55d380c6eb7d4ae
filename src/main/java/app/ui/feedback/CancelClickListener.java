/*
 * Dialog click listener that invokes a stored no-argument callback for every click, regardless of
 * the dialog or the button pressed.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public CancelClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = this.callback;
        // A null callback is allowed and leaves the click without effect.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
