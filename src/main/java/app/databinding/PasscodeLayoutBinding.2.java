package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import h5.a_2;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * Holds the root and the passcode view. getRoot returns the root.
 */
public final class PasscodeLayoutBinding implements a_2 {

	public final ConstraintLayout root;
	public final PasscodeView passcodeView;

	public PasscodeLayoutBinding(ConstraintLayout root, PasscodeView passcodeView) {
		this.root = root;
		this.passcodeView = passcodeView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
