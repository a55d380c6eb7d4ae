/*
 * View binding that holds a caller-supplied ConstraintLayout root and the button group view inside
 * it; getRoot returns that root unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class GeneralButtonBinding implements ViewBinding {
    public final GeneralButtonGroupView buttonGroup;
    public final ConstraintLayout root;

    public GeneralButtonBinding(ConstraintLayout root, GeneralButtonGroupView buttonGroup) {
        this.root = root;
        this.buttonGroup = buttonGroup;
    }

    @Override
    public final View getRoot() { return this.root; }
}
