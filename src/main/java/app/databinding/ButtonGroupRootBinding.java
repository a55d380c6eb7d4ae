/*
 * Wraps a ConstraintLayout root and the GeneralButtonGroupView it contains, both passed in by the
 * caller, with getRoot returning the layout so the pair meets the ViewBinding contract.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ButtonGroupRootBinding implements ViewBinding {
	public final GeneralButtonGroupView buttonGroup;

	public final ConstraintLayout root;

	public ButtonGroupRootBinding(ConstraintLayout rootView, GeneralButtonGroupView buttonGroupInsurance) {
		root = rootView;
		buttonGroup = buttonGroupInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
