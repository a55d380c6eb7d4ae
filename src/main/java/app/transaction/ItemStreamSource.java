/*
 * Streams the account transactions that match one string key.
 */
package app.transaction;

import account.timeline.AccountTransaction;

import kotlinx.coroutines.flow.Flow;

public interface ItemStreamSource {
    Flow<AccountTransaction> observeItems(String str);
}
