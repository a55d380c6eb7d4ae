/*
 * Holds the suspended state of the view model's disableIfNotAvailable call: the list, its iterator
 * and the saved view model that are needed after the call resumes. Each resume stores the incoming
 * result and re-enters that method with this object as its continuation. The label field records
 * where to continue.
 */
package app.notification;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import jvminternal.ContinuationImpl;
import jvminternal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.preferences.notification.NotificationPreferencesViewModel", f = "NotificationPreferencesViewModel.kt", l = {65}, m = "disableIfNotAvailable")
public final class DisableIfNotAvailableContinuation extends ContinuationImpl {
    // The iterator and list are kept across a suspension, so the loop over items carries on where
    // it stopped instead of starting again.
    public Iterator iterator;
    public List items;
    public int label;
    public Object result;
    public final NotificationPreferencesViewModel viewModel;
    public NotificationPreferencesViewModel savedViewModel;

    public DisableIfNotAvailableContinuation(NotificationPreferencesViewModel notificationPreferencesViewModel, Continuation<? super DisableIfNotAvailableContinuation> continuation) {
        super(continuation);
        this.viewModel = notificationPreferencesViewModel;
    }

    @Override // jvminternal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the method. The lower bits still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static suspending method with this frame as its continuation. The second
        // argument is null on this path.
        return NotificationPreferencesViewModel.disableIfNotAvailable(this.viewModel, null, this);
    }
}
