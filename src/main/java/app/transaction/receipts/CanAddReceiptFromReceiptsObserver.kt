/*
 * Recomputes whether another receipt may be added when the Boolean source changes, reading the
 * current receipt count.
 */
package app.transaction.receipts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.model.ReceiptItem

internal class CanAddReceiptFromReceiptsObserver internal constructor(
    source: MutableLiveData<List<ReceiptItem>>,
    private val canAddReceipt: MediatorLiveData<Boolean>,
) : (Boolean?) -> Unit {

    private val receipts: LiveData<List<ReceiptItem>> = source

    override fun invoke(value: Boolean?) {
        // The add is blocked at three or more receipts, and also at exactly two while the flag is
        // true. A null list counts as zero, so it gives true.
        canAddReceipt.value = (value != true || (receipts.value?.size ?: 0) != 2) &&
            (receipts.value?.size ?: 0) < 3
    }
}
