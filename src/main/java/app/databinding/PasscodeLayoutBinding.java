package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * Pairs a FrameLayout root with its PasscodeView. getRoot returns the root exactly as passed in.
 */
public final class PasscodeLayoutBinding implements androidx.viewbinding.ViewBinding {

	public final FrameLayout passcodeRoot;
	public final PasscodeView passcodeView;

	public PasscodeLayoutBinding(FrameLayout passcodeRoot, PasscodeView passcodeView) {
		this.passcodeRoot = passcodeRoot;
		this.passcodeView = passcodeView;
	}

	@Override
	public final View getRoot() {
		return passcodeRoot;
	}
}
