/*
 * Pairs the screen's root ConstraintLayout with its GeneralButtonGroupView and returns the root
 * from getRoot.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_activate_card_block_edit_phone_number.xml, built by
 * ActivateCardBlockEditPhoneNumberFragmentBinder.
 */
public final class FragmentActivateCardBlockEditPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButtonGroupView buttonGroup;

    /**
     * Public and lookup-free: the caller passes both views already found, and the constructor
     * stores them as given without any null check.
     */
    public FragmentActivateCardBlockEditPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButtonGroupView buttonGroup) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
