/*
 * Dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package app.document.ui;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
