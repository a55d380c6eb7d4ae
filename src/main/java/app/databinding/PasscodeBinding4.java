/*
 * Binds a layout whose root is a FrameLayout holding a PasscodeView with the id vCvv. bind stores
 * the root in both passcodeRoot and passcodeContainer, so the two fields hold the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;
import androidx.viewbinding.ViewBindings;

public final class PasscodeBinding4 implements androidx.viewbinding.ViewBinding {

	public final FrameLayout passcodeRoot;
	public final FrameLayout passcodeContainer;
	public final PasscodeView passcodeView;

	/**
	 * A second accessor for passcodeView.
	 */
	public PasscodeView getVCvv() {
		return passcodeView;
	}

	public PasscodeBinding4(FrameLayout passcodeRoot, FrameLayout passcodeContainer, PasscodeView passcodeView) {
		this.passcodeRoot = passcodeRoot;
		this.passcodeContainer = passcodeContainer;
		this.passcodeView = passcodeView;
	}

	@Override
	public final View getRoot() {
		return passcodeRoot;
	}

	public static PasscodeBinding4 bind(View rootView) {
		// Throws ClassCastException when the root is not a FrameLayout.
		FrameLayout passcodeContainer = (FrameLayout) rootView;
		PasscodeView passcodeView = (PasscodeView) ViewBindings.findChildViewById(rootView, R.id.vCvv);
		// A missing child fails here at bind time, with the id's resource name in the message.
		if (passcodeView == null)
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vCvv)));
		return new PasscodeBinding4((FrameLayout) rootView, passcodeContainer, passcodeView);
	}
}
