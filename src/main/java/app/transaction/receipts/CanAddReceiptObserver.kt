/*
 * Recomputes whether another receipt may be added when the receipt list changes, using the current
 * loading flag. It mirrors CanAddReceiptFromReceiptsObserver with the inputs swapped.
 */
package app.transaction.receipts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.model.ReceiptItem

internal class CanAddReceiptObserver internal constructor(
    loading: MutableLiveData<Boolean>,
    private val canAddReceipt: MediatorLiveData<Boolean>,
) : (List<ReceiptItem>?) -> Unit {

    private val isLoading: LiveData<Boolean> = loading

    override fun invoke(receipts: List<ReceiptItem>?) {
        // Example: two receipts while loading gives false, because the in-flight upload would make
        // three; two when not loading gives true; three always gives false.
        canAddReceipt.value = (
            if (isLoading.value == true) {
                (receipts?.size ?: 0) != 2
            } else {
                true
            }
            ) &&
            (receipts?.size ?: 0) < 3
    }
}
