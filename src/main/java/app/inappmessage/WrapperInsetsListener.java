/*
 * Insets listener that keeps a view and a Braze view wrapper from construction and passes them,
 * with each callback's view and insets, to DefaultInAppMessageViewWrapper.a.
 */
package app.inappmessage;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import windowinsets.Insets;
import windowinsets.InsetsListener;

public final class WrapperInsetsListener implements InsetsListener {
    public final View view;
    public final DefaultInAppMessageViewWrapper wrapper;

    public WrapperInsetsListener(DefaultInAppMessageViewWrapper wrapper, View view) {
        this.view = view;
        this.wrapper = wrapper;
    }

    @Override // windowinsets.InsetsListener
    public final Insets onApplyInsets(Insets insets, View view) {
        // The stored view and the callback's view are passed separately, and the returned Insets
        // is handed back to the caller unchanged.
        return DefaultInAppMessageViewWrapper.a(this.view, this.wrapper, view, insets);
    }
}
