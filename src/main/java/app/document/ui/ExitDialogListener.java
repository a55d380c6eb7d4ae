package app.document.ui;

import android.content.DialogInterface;

/**
 * Both the dialog and the pressed button index are ignored.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value read here is not used.
        int ignored = DocumentDialogFragment.classInit;
    }
}
