/*
 * Binds a layout whose ConstraintLayout root contains a PasscodeView, and exposes both as final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;
import androidx.viewbinding.ViewBindings;

public final class ConstraintPasscodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PasscodeView passcodeView;

    public ConstraintPasscodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull PasscodeView passcodeView) {
        this.rootView = rootView;
        this.passcodeView = passcodeView;
    }

    /**
     * Casts the root first, so a root of another type throws ClassCastException before any lookup;
     * then searches rootView's children for R.id.vPasscode.
     */
    public static ConstraintPasscodeBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        PasscodeView passcodeView = (PasscodeView) ViewBindings.findChildViewById(rootView, R.id.vPasscode);
        // A missing passcode view fails at once with a NullPointerException that names the
        // resource id, instead of returning a binding with a null field.
        if(passcodeView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vPasscode)));
        }

        return new ConstraintPasscodeBinding(constraintLayout, passcodeView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
