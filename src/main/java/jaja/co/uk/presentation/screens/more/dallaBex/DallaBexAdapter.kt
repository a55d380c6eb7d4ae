/*
 * RecyclerView adapter that shows each DallaBex item's type as a row title, with a divider under
 * every row except the last. Each view holder records the item bound to it in document, and at
 * creation gives its root a DallaBexClickListener built from the listener and the holder itself.
 */
package jaja.co.uk.presentation.screens.more.dallaBex

import dallabex.DallaBexClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.setVisible
import jaja.co.uk.databinding.ItemLegalBinding
import jaja.co.uk.domain.entity.agreement.DallaBex

class DallaBexAdapter(
    listener: DallaBexFragment,
    private val items: List<DallaBex>
) :
    RecyclerView.Adapter<DallaBexAdapter.LegalViewHolder>() {

    /**
     * The fragment is kept only as a LegalDocumentListener, which DallaBexFragment implements, so
     * holders see just that interface.
     */
    private val listener: LegalDocumentListener = listener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LegalViewHolder, position: Int) {
        val item = items[position]
        holder.document = item
        holder.binding.tvTitle.text = item.type
        // For 3 items, positions 0 and 1 show the divider and position 2 hides it.
        holder.binding.divider.setVisible(position != itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalViewHolder {
        return LegalViewHolder(
            ItemLegalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    class LegalViewHolder(val binding: ItemLegalBinding, callback: LegalDocumentListener) :
        RecyclerView.ViewHolder(binding.root) {
        var document: DallaBex? = null
        init {
            binding.root.setOnClickListener(DallaBexClickListener(callback, this))
        }
    }

    interface LegalDocumentListener {
        fun onDocumentClicked(document: DallaBex)
    }
}
