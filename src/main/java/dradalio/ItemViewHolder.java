package dradalio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view for the statement history list. It keeps no state of its own.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    /** Shows the header's title (the header row's view is the text itself). */
    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
    
}
