/*
 * Wraps one RecyclerView row view and adds no fields, listeners or binding logic beyond the base
 * holder.
 */
package jaja.co.uk.presentation.screens.balanceTransfer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BalanceTransferViewHolder extends RecyclerView.ViewHolder {
    public BalanceTransferViewHolder(View view) {
        super(view);
    }
}
