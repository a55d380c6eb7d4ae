/*
 * Runnable with no state whose run only calls DefaultInAppMessageViewWrapper.b.
 */
package app.inappmessage;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class MessageRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DefaultInAppMessageViewWrapper.b();
    }
}
