/*
 * Holds a passcode screen's root ConstraintLayout, its PasscodeView and a nested FrameBinding for
 * the keypad. getRoot returns the root, and the keypad's own views are reached through that nested
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

public final class PasscodeBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final PasscodeView passcodeView;

    public final FrameBinding keypad;

    public PasscodeBinding(ConstraintLayout root, PasscodeView passcodeView, FrameBinding keypad) {
        this.root = root;
        this.passcodeView = passcodeView;
        this.keypad = keypad;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
