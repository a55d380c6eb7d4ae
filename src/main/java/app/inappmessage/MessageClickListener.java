/*
 * Click handler with no state that forwards each clicked view to DefaultInAppMessageViewWrapper.e.
 */
package app.inappmessage;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class MessageClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultInAppMessageViewWrapper.e(view);
    }
}
