/*
 * Pairs the ConstraintLayout root of the transaction declined screen with its
 * GeneralButtonGroupView, so callers reach the action buttons directly.
 */
package jaja.co.uk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_transaction_declined.xml; TransactionDeclinedFragment binds it
 * by hand.
 */
public final class FragmentTransactionDeclinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * There is no inflate or bind alongside this public constructor. The caller supplies views it
     * has already found, and they are stored as given with no null check.
     */
    public FragmentTransactionDeclinedBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
