/*
 * Lists public documents as title rows. Each holder takes the listener in use when it is created,
 * and gets its document and name when it is bound.
 */
package jaja.co.uk.presentation.screens.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import app.databinding.StatementItemBinding
import jaja.co.uk.domain.entity.PublicDocument

class TermsAdapter : DiffListAdapter<Any, RecyclerView.ViewHolder>() {
    @JvmField
    var listener: OnDocumentClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StatementItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DocumentViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DocumentViewHolder
        // Items are typed Any, so each one is cast to PublicDocument before its name is shown.
        val item = items[viewHolder.adapterPosition] as PublicDocument
        viewHolder.item = item
        viewHolder.titleView.text = item.name
    }

    interface OnDocumentClickListener {
        fun onDocumentClick(document: PublicDocument)
    }
}
