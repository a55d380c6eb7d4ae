/*
 * Suspending store for transaction receipts. It can create a receipt item, find a receipt, load a
 * list of items and remove an entry. Each method delivers its result through the continuation
 * passed last.
 */
package app.transaction;

import app.account.model.ReceiptItem;
import app.account.model.TransactionReceipt;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ChecksRepository {
    Object create(String str, TransactionReceipt transactionReceipt, String str2, Continuation<? super ReceiptItem> continuation);

    Object find(String str, String str2, Continuation<? super TransactionReceipt> continuation);

    Object loadList(String str, String str2, Continuation<? super List<ReceiptItem>> continuation);

    /**
     * Removal is keyed by a long plus a string, and its result type is left untyped.
     */
    Object remove(long j, String str, Continuation continuation);
}
