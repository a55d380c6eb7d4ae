/*
 * Placeholder chat rows reuse the text message view holder's binding unchanged.
 */
package app.chat2;

import android.view.View;

public final class PlaceholderViewHolder extends TextMessageViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
