/*
 * Holds a ConstraintLayout root and the GeneralButtonGroupView inside it. The constructor sets
 * both once, and getRoot returns the root for any code that works with the holder as a
 * ViewBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class ActionButtonsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final GeneralButtonGroupView buttonGroup;

    public ActionButtonsBinding(ConstraintLayout root, GeneralButtonGroupView buttonGroup) {
        this.root = root;
        this.buttonGroup = buttonGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
