/*
 * Shows receipt photo thumbnails in a RecyclerView, one ReceiptPhotoViewHolder per item. Binding
 * stores the item on the holder, loads or clears its thumbnail with Glide and sets the divider
 * below the row. The last row hides its divider and gets a smaller top margin.
 */
package receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.account.model.ReceiptItem
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import app.ui.text.setTopMargin
import receipt.ReceiptPhotoViewHolder.ReceiptPhotoListener
import com.bumptech.glide.Glide

class ReceiptPhotoAdapter(
    private val listener: ReceiptPhotoListener
) : DiffListAdapter<ReceiptItem, RecyclerView.ViewHolder>() {

    override fun updateItems(newItems: List<ReceiptItem>) {
        super.updateItems(newItems)
        // Every row is rebound, not only the changed ones, because the old last row must now show
        // its divider. Example: growing from 2 to 3 items turns row 1 from hidden with s12 into
        // visible with s16. The list size is passed as the payload.
        items.forEachIndexed { index, _ -> notifyItemChanged(index, items.size) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_receipt_photo, parent, false)
        return ReceiptPhotoViewHolder(listener, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as ReceiptPhotoViewHolder
        // The item and isLastItem are both taken from the bound position.
        val item = items[position]
        val isLastItem = position == items.size - 1

        holder.item = item

        val itemFile = item.loadedFile

        val thumbnail = holder.thumbnail
        if (itemFile != null) {
            // Posted so the Glide request runs in a later main-thread message rather than inside
            // the bind call.
            thumbnail.post { Glide.with(thumbnail.context).load(itemFile).into(thumbnail) }
        } else {
            // With no file, the pending request is cleared and the drawable removed, so a recycled
            // holder does not show the previous item's image.
            thumbnail.post {
                Glide.with(thumbnail.context).clear(thumbnail)
                thumbnail.setImageDrawable(null)
            }
        }
        val divider = holder.divider
        // With 3 items, only position 2 hides its divider and uses s12. isInvisible keeps the
        // view's space, so its margin still affects the layout.
        if (isLastItem) {
            divider.isInvisible = true
            divider.setTopMargin(thumbnail.resources.getDimension(R.dimen.s12))
        } else {
            divider.setTopMargin(thumbnail.resources.getDimension(R.dimen.s16))
            divider.isVisible = true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReceiptPhotoViewHolder
        val item = items[holder.adapterPosition]
        val isLastitem = position == items.size - 1

        holder.item = item

        val itemFile = item.loadedFile

        val thumbnail = holder.thumbnail
        // Unlike the payload overload, a null file leaves the current thumbnail untouched.
        if (itemFile != null) {
            thumbnail.post { Glide.with(thumbnail.context).load(itemFile).into(thumbnail) }
        }
        val divider = holder.divider
        if (isLastitem) {
            divider.isInvisible = true
            divider.setTopMargin(thumbnail.resources.getDimension(R.dimen.s12))
        } else {
            divider.setTopMargin(thumbnail.resources.getDimension(R.dimen.s16))
            divider.isVisible = true
        }
    }
}
