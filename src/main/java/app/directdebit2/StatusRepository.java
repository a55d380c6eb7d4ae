/*
 * Exposes DirectDebit status as a Flow and updates it through a suspend call that takes one
 * boolean.
 */
package app.directdebit2;

import app.account.model.DirectDebit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StatusRepository {

    Object update(boolean z, Continuation<? super DirectDebit> continuation);

    Flow<DirectDebit> observeStatus();
}
