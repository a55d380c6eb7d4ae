/*
 * Holds one selectable option row and sends a tap on either the whole row or its checkbox to the
 * same listener with the holder's adapter position. The position is read when the tap happens, so
 * it follows moves in the list. It is RecyclerView.NO_POSITION when the holder is not bound to an
 * adapter item.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jaja.co.uk.databinding.ItemCardholderTitleBinding;

import jaja.co.uk.presentation.common.widgets.GeneralCheckbox;


public final class CardHolderFormViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final GenderOptionsAdapter.OptionListener callbacks;
    public final ItemCardholderTitleBinding binding;

    public CardHolderFormViewHolder(GenderOptionsAdapter.OptionListener listener, ItemCardholderTitleBinding bannerPagerBinding) {
        super(bannerPagerBinding.getRoot());
        this.callbacks = listener;
        this.binding = bannerPagerBinding;
        View root = bannerPagerBinding.getRoot();
        root.setOnClickListener(v -> callbacks.onOptionSelected(getBindingAdapterPosition()));
        ((GeneralCheckbox)bannerPagerBinding.cbOption).setOnClickListener(v -> callbacks.onOptionSelected(getBindingAdapterPosition()));
    }

}
