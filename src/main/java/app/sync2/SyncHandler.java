/*
 * Handles one balance-transfer submission as a suspending call that returns Unit.
 */
package app.sync2;

import balancetransfer.SubmitBalanceTransfer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncHandler {
    Object handleRequest(SubmitBalanceTransfer submitBalanceTransfer, Continuation<? super Unit> continuation);
}
