/*
 * Stores a button group, a link button and a text view from one layout as final fields, and
 * exposes two of them through getters with other names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;

public abstract class ButtonGroupBinding2 extends ViewDataBinding {

    public final GeneralButtonGroupView buttonGroup;

    public final GeneralLinkButton linkButton;

    public final NoPaddingTextView textView;

    /**
     * Returns linkButton itself; the getter and the field refer to one view.
     */
    public final GeneralLinkButton getTvPersonalDetails() {
        return linkButton;
    }

    /**
     * Returns textView itself, under a second name.
     */
    public final NoPaddingTextView getEmailText() {
        return textView;
    }

    public ButtonGroupBinding2(Object _bindingComponent, View _root,
            GeneralButtonGroupView buttonGroup, GeneralLinkButton linkButton, NoPaddingTextView
            textView) {
        // Zero observed-field slots, so the base class tracks no model fields for this layout.
        super(_bindingComponent, _root, 0);
        this.buttonGroup = buttonGroup;
        this.linkButton = linkButton;
        this.textView = textView;
    }

}
