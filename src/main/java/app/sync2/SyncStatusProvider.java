/*
 * Fetches balance-transfer offer content, with the result delivered through the continuation.
 */
package app.sync2;

import balancetransfer.BalanceTransferOffersContent;

import kotlin.coroutines.Continuation;

public interface SyncStatusProvider {
    Object fetchStatus(Continuation<? super BalanceTransferOffersContent> continuation);
}
