/*
 * Wraps one RecyclerView row view and exposes a mutable listener field, which this class neither
 * assigns nor calls.
 */
package jaja.co.uk.presentation.screens.repayment.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RepaymentOptionViewHolder extends RecyclerView.ViewHolder {
    public RepaymentCardsAdapter.CardActionListener option;

    public RepaymentOptionViewHolder(View view) {
        super(view);
    }
}
