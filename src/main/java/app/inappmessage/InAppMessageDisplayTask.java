/*
 * Holds three untyped arguments so that one object can serve as either a Braze web-view client
 * state listener or a sync guard critical section. Through a(), the fields are cast to the view
 * wrapper, the in-app message manager and the activity, and passed to BrazeInAppMessageManager.c.
 * Through execute(), the same fields are read as a scheduler, a session context and a repository
 * holder; they are persisted and then work is scheduled.
 */
package app.inappmessage;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;

import session.IdvSessionRepositoryHolder;
import session.SessionContext;

// Serves two callbacks; the three fields hold the arguments of whichever one is used.
public final class InAppMessageDisplayTask implements sync.SyncGuard.CriticalSection, IWebViewClientStateListener {
    public final Object messageManager;
    public final Object viewWrapper;
    public final Object activity;

    /**
     * Argument order differs from field order. Each value must already have the type the chosen
     * callback casts it to, or that cast throws ClassCastException.
     */
    public InAppMessageDisplayTask(Object viewWrapper, Object messageManager, Object activity) {
        this.viewWrapper = viewWrapper;
        this.messageManager = messageManager;
        this.activity = activity;
    }

    @Override // com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
    public final void a() {
        BrazeInAppMessageManager.c((IInAppMessageViewWrapper) this.viewWrapper, (BrazeInAppMessageManager) this.messageManager, (Activity) this.activity);
    }

    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        final scheduling.EventScheduler scheduler = (scheduling.EventScheduler) this.viewWrapper;
        final SessionContext sessionContext = (SessionContext) this.messageManager;
        final IdvSessionRepositoryHolder idvSessionRepositoryHolder = (IdvSessionRepositoryHolder) this.activity;
        // The store call comes first and the schedule call, with argument 1 for the same context,
        // comes second. Null is returned because the section yields no value.
        scheduler.store.persist(sessionContext, idvSessionRepositoryHolder);
        scheduler.workScheduler.schedule(sessionContext, 1);
        return null;
    }
}
