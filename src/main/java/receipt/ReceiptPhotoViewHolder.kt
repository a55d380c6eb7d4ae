/*
 * Holds the thumbnail and divider views of one receipt photo row and forwards clicks to a
 * listener. The delete button reports the item's receipt, and the whole row reports its loaded
 * file and adapter position. Both clicks read item, which the adapter sets on every bind.
 */
package receipt

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.model.ReceiptItem
import app.account.model.TransactionReceipt
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R
import java.io.File

class ReceiptPhotoViewHolder(
    private val listener: ReceiptPhotoListener,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * A click before the first bind would throw UninitializedPropertyAccessException.
     */
    lateinit var item: ReceiptItem
    val thumbnail: ImageView = view.findViewById(R.id.ivAttachment)
    val divider: View = view.findViewById(R.id.viewDivider)

    init {
        val ivDelete: View = view.findViewById(R.id.btnDeleteAttachment)
        ivDelete.setDebouncedClickListener { listener.onAttachmentRemoved(item.receipt) }
        // The file may be null when the photo has not been loaded.
        view.setDebouncedClickListener { listener.onAttachmentOpened(item.loadedFile, adapterPosition) }
    }

    interface ReceiptPhotoListener {
        fun onAttachmentRemoved(receipt: TransactionReceipt)
        fun onAttachmentOpened(file: File?, position: Int)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
