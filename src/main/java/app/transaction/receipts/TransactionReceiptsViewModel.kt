/*
 * Holds the receipt list of one transaction and the events its screen observes, and runs back-end
 * and file work in coroutines on mainScope. Each action builds a one-shot suspend object that
 * takes the view model itself and reads or posts its internal fields: repository, fileProvider,
 * resourceProvider, brandName and the live data. Results arrive through postValue, so observers
 * see them after the coroutine posts, not when the action method returns.
 */
package app.transaction.receipts

import dorrerio.AccountState
import dorrerio.AccountType
import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import app.auth.AuthApi
import app.cache.CacheSource
import app.card.action.AccountTier
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import app.account.model.ReceiptItem
import app.transaction.ChecksRepository
import java.io.File
import viewmodel.coroutines.CommonViewModel

internal class TransactionReceiptsViewModel internal constructor(
    internal val transactionId: String,
    internal val repository: ChecksRepository,
    internal val fileProvider: AuthApi,
    internal val resourceProvider: CacheSource,
    internal val brandName: String,
    accountState: AccountState,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {

    /**
     * Set directly by onOpenAttachment through value, which LiveData allows only on the main
     * thread.
     */
    val pendingFile: ChatStateLiveData<File>

    val sharedFiles: ChatStateLiveData<List<File>>

    val loading: MutableLiveData<Boolean>

    /**
     * Carries no payload; the upload coroutine posts null to signal that preparing or uploading a
     * receipt failed.
     */
    val errorEvent: ChatStateLiveData<Unit?>

    /**
     * Has no value until the first load posts; the can-add observers count a null list as zero
     * receipts.
     */
    internal val receipts: MutableLiveData<List<ReceiptItem>>

    init {
        loading = MutableLiveData()
        pendingFile = ChatStateLiveData()
        sharedFiles = ChatStateLiveData()
        errorEvent = ChatStateLiveData()
        receipts = MutableLiveData()
        // The list is fetched only for a default account type on the primary tier; otherwise
        // receipts has no value.
        if (accountState.accountType.value == AccountType.DEFAULT &&
            accountState.accountTier.value == AccountTier.PRIMARY
        ) {
            mainScope.launch {
                val list = repository.loadList(transactionId, brandName)
                receipts.postValue(list)
            }
        }
    }

    /** Uploads a picture taken or chosen as a receipt of this transaction. */
    fun onPicture(file: File) {
        mainScope.launch { UploadReceiptCoroutine(this@TransactionReceiptsViewModel, file)(this) }
    }

    /** Shares copies of the loaded receipt files, named by brand and number. */
    fun onExport(items: List<ReceiptItem>) {
        mainScope.launch { ShareAllReceiptsCoroutine(items, this@TransactionReceiptsViewModel)(this) }
    }

    /** Deletes the receipt on the back end, then drops it from the list. */
    fun onRemoveReceipt(receiptId: Long) {
        mainScope.launch { RemoveReceiptCoroutine(this@TransactionReceiptsViewModel, receiptId)(this) }
    }

    /** Opens the preview of the receipt file at [position]. */
    fun onOpenAttachment(position: Int, file: File) {
        pendingFile.value = file
    }

    companion object {
        internal fun receiptFileName(
            viewModel: TransactionReceiptsViewModel,
            index: Int,
            extension: String,
        ): String {
            // Numbering starts at one: brand "Brand", index 0 and extension "pdf" give "Brand
            // Receipt 1.pdf".
            return viewModel.brandName + " Receipt " + (index + 1) + '.' + extension
        }
    }
}
