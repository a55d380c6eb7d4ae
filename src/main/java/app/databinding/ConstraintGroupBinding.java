/*
 * Wraps a ConstraintLayout root and its GeneralButtonGroupView, both supplied by the caller, with
 * getRoot returning the layout so the pair meets the ViewBinding contract.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ConstraintGroupBinding implements ViewBinding {
	public final GeneralButtonGroupView buttonGroup;

	public final ConstraintLayout root;

	public ConstraintGroupBinding(ConstraintLayout rootView, GeneralButtonGroupView buttonGroupInsurance) {
		root = rootView;
		buttonGroup = buttonGroupInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
