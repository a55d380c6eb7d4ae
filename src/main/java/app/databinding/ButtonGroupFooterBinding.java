/*
 * Holds a ConstraintLayout root and a GeneralButtonGroupView, both passed to the constructor;
 * getRoot returns that root as the ViewBinding contract requires.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ButtonGroupFooterBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final GeneralButtonGroupView buttonGroup;

	public ButtonGroupFooterBinding(ConstraintLayout root, GeneralButtonGroupView buttonGroup) {
		this.root = root;
		this.buttonGroup = buttonGroup;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
