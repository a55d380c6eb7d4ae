/*
 * Reacts to a public document by opening it from the notification preferences screen. It passes
 * the document's name, URL and content type to the privacy document destination. invoke goes
 * through create, which copies the document into a fresh instance bound to the caller's
 * continuation, then runs invokeSuspend. invokeSuspend never suspends: it builds the bundle,
 * navigates and returns Unit. The fragment is fixed at construction and shared by every copy,
 * while the document is set per call.
 */
package app.notification;

import android.os.Bundle;

import ba.b0_2;

import app.document.ui.BaseFragment;

import jaja.asda.co.uk.R;
import jaja.co.uk.domain.entity.PublicDocument;
import jaja.co.uk.presentation.screens.preferences.notification.NotificationPreferencesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import intrinsics.CoroutineSingletons;
import jvminternal.DebugMetadata;
import jvminternal.SuspendLambda;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.preferences.notification.NotificationPreferencesFragment$observeDocument$2", f = "NotificationPreferencesFragment.kt", l = {}, m = "invokeSuspend")
public final class NotificationDocumentObserver extends SuspendLambda implements Function2 {
    public Object document;
    public final NotificationPreferencesFragment fragment;

    public NotificationDocumentObserver(NotificationPreferencesFragment notificationPreferencesFragment, Continuation<? super NotificationDocumentObserver> continuation) {
        super(2, continuation);
        this.fragment = notificationPreferencesFragment;
    }

    @Override // jvminternal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance, so the document field of one call cannot leak into
        // another.
        NotificationDocumentObserver notificationDocumentObserver = new NotificationDocumentObserver(this.fragment, (Continuation) continuation);
        notificationDocumentObserver.document = obj;
        return (Continuation) notificationDocumentObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to PublicDocument before create, so any other type fails here with
        // ClassCastException.
        return ((NotificationDocumentObserver) (Object) create((PublicDocument) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // jvminternal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke passes Unit, so this never throws on
        // that path.
        b0_2.throwOnFailure(obj);
        // A null document would throw NullPointerException at the first getter below.
        PublicDocument publicDocument = (PublicDocument) this.document;
        Bundle bundle = new Bundle();
        // These three keys are the only data handed to the destination along with the navigation
        // action.
        bundle.putString("public_document_title", publicDocument.getName());
        bundle.putString("public_document_url", publicDocument.getUrl());
        bundle.putString("document_type", publicDocument.getContentType());
        BaseFragment.navigateTo$default(this.fragment, R.id.privacyDocumentAction, bundle, 4);
        return Unit.INSTANCE;
    }
}
