/*
 * Streams lists of AccountTransaction as a Kotlin Flow, one list per emission.
 */
package domain.sync;

import account.timeline.AccountTransaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface DetailSource {
    Flow<List<AccountTransaction>> observeDetails();
}
