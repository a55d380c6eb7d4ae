/*
 * Holds the recent-search list's header row, which binds no data and keeps only its view.
 */
package jaja.co.uk.presentation.screens.faq.search.recentSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentSearchHeaderViewHolder extends RecyclerView.ViewHolder {
    public RecentSearchHeaderViewHolder(View view) {
        super(view);
    }
}
