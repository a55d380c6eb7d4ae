/*
 * Pairs a ConstraintLayout root with its PasscodeView so callers reach the passcode widget
 * directly; both are set once in the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

public final class PasscodeBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PasscodeView passcodeView;

    public PasscodeBinding2(@NonNull ConstraintLayout rootView,
            @NonNull PasscodeView passcodeView) {
        this.rootView = rootView;
        this.passcodeView = passcodeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
