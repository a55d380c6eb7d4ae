package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * Holds the root and the passcode view. getRoot returns the root.
 */
public final class PasscodeLayoutBinding implements ViewBinding {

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
