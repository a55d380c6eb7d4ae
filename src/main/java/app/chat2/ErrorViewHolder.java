/*
 * Error chat rows reuse the text message view holder's binding unchanged.
 */
package app.chat2;

import android.view.View;

public final class ErrorViewHolder extends TextMessageViewHolder {
    public ErrorViewHolder(View view) {
        super(view);
    }
}
