/*
 * Holds the ConstraintLayout root of the transaction authorizations screen with its transactions
 * RecyclerView and the NoPaddingTextView for the empty state. getRoot returns that root.
 */
package jaja.co.uk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * View binding of layout/fragment_transaction_authorizations.xml; TransactionAuthorizationsFragment
 * binds it by hand.
 */
public final class FragmentTransactionAuthorizationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final NoPaddingTextView tvNoItems;

    /**
     * The constructor is public because this class has no inflate or bind. The caller finds the
     * views itself, and this constructor only stores them without any null check.
     */
    public FragmentTransactionAuthorizationsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTransactions,
            @NonNull NoPaddingTextView tvNoItems) {
        this.rootView = rootView;
        this.rvTransactions = rvTransactions;
        this.tvNoItems = tvNoItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
