package jaja.co.uk.presentation.screens.faq.search.recentSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public RecentSearchViewHolder(View view) {
        super(view);
    }
}
