/*
 * Footer chat rows reuse the text message view holder's binding unchanged.
 */
package app.chat2;

import android.view.View;

public final class FooterViewHolder extends TextMessageViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
