/*
 * Streams lists of AccountActivity as a Kotlin Flow, one list per emission.
 */
package domain.sync;

import account.timeline.AccountActivity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ItemSource {
    Flow<List<AccountActivity>> observeItems();
}
