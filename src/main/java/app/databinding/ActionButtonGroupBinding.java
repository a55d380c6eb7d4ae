/*
 * Pairs a ConstraintLayout root with a GeneralButtonGroupView so callers can reach the button
 * group directly; the caller passes both to the constructor, there is no bind or inflate, and
 * getRoot returns the layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ActionButtonGroupBinding implements ViewBinding {
	public final GeneralButtonGroupView buttonGroup;

	public final ConstraintLayout root;

	public ActionButtonGroupBinding(ConstraintLayout rootView, GeneralButtonGroupView buttonGroupInsurance) {
		root = rootView;
		buttonGroup = buttonGroupInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
