/*
 * Holds a LinearLayout row and the CommonEditTextWithUserInteraction inside it, both stored
 * exactly as passed. getRoot returns the row, and callers reach the input only through editText.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;
import androidx.viewbinding.ViewBinding;

public final class PasswordFieldRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CommonEditTextWithUserInteraction editText;

    public PasswordFieldRowBinding(@NonNull LinearLayout rootView,
                                   @NonNull CommonEditTextWithUserInteraction editText) {
        this.root = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
