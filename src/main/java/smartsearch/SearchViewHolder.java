/*
 * RecyclerView holder that keeps the SearchItemBinding and uses its root view as the item view.
 */
package smartsearch;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SearchItemBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    public final SearchItemBinding binding;

    public SearchViewHolder(SearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
