/*
 * Binds a layout whose root is a ConstraintLayout holding a FrameLayout passcodeRoot and a
 * PasscodeView. Both children must exist for bind to succeed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * Holds the root, the FrameLayout passcodeRoot and the passcode view. getRoot returns the root
 * exactly as passed in.
 */
public final class PasscodeLayoutBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final FrameLayout passcodeRoot;
	public final PasscodeView passcodeView;

	public PasscodeLayoutBinding(ConstraintLayout root, FrameLayout passcodeRoot, PasscodeView passcodeView) {
		this.root = root;
		this.passcodeRoot = passcodeRoot;
		this.passcodeView = passcodeView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static PasscodeLayoutBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the lookup in progress, so breaking out of the block leaves it at the
		// first view not found, and the error names that view. When both views are found, the
		// method returns from inside the block.
		missingId: {
			id = R.id.passcodeRoot;
			FrameLayout passcodeRoot = ViewBindings.findChildViewById(rootView, id);
			if (passcodeRoot == null) {
				break missingId;
			}
			id = R.id.passcodeView;
			PasscodeView passcodeView = ViewBindings.findChildViewById(rootView, id);
			if (passcodeView == null) {
				break missingId;
			}
			// Throws ClassCastException when the root is not a ConstraintLayout.
			return new PasscodeLayoutBinding((ConstraintLayout) rootView, passcodeRoot, passcodeView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
