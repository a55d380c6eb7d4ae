package jaja.co.uk.presentation.screens.card.addnewcardholder.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavex.sdk.internal.hi0;

import app.databinding.BannerPagerBinding;

import jaja.co.uk.presentation.common.widgets.GeneralCheckbox;

import app.ui.refresh.ClickDispatcher;

/**
 * Row and checkbox each get their own click listener, both bound to this holder.
 */
public final class CardHolderFormViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final GenderOptionsAdapter.OptionListener callbacks;
    public final BannerPagerBinding binding;

    public CardHolderFormViewHolder(GenderOptionsAdapter.OptionListener listener, BannerPagerBinding bannerPagerBinding) {
        super(bannerPagerBinding.root);
        this.callbacks = listener;
        this.binding = bannerPagerBinding;
        View root = bannerPagerBinding.root;
        // The root listener covers taps anywhere on the row; the checkbox below is given a
        // separate one.
        root.setOnClickListener(new hi0(this, 3));
        ((GeneralCheckbox)bannerPagerBinding.checkbox).setOnClickListener(new ClickDispatcher(this, 2));
    }

}
