package dradalio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view for the statement history list. It keeps no state of its own.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
    
}
