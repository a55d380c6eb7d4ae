/*
 * Pairs a ConstraintLayout root with a GeneralButtonGroupView, both handed to the constructor by
 * the caller; getRoot returns the layout, and the button group is reached through its own field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ConstraintButtonGroupBinding implements ViewBinding {
	public final GeneralButtonGroupView buttonGroup;

	public final ConstraintLayout root;

	public ConstraintButtonGroupBinding(ConstraintLayout rootView, GeneralButtonGroupView buttonGroupInsurance) {
		root = rootView;
		buttonGroup = buttonGroupInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
