/*
 * Contract for a contact source: settings as an ActiveFilterFlow, a suspending call that yields a
 * Flow of UserProfile, and a suspending refresh that completes with Unit.
 */
package app.contact;

import usecase.asdasso.ActiveFilterFlow;

import app.account.model.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ContactStore {
    ActiveFilterFlow getSettings();

    Object observeContacts(Continuation<? super Flow<UserProfile>> continuation);

    Object refreshContacts(Continuation<? super Unit> continuation);
}
