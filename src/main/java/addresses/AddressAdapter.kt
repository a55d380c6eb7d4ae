/*
 * Each suggestion fills one row whose whole view is a TextView; binding writes the suggestion's
 * text and a click handler that passes that same suggestion on.
 */
package addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.model.AddressSuggestion
import binding.DiffListAdapter
import jaja.asda.co.uk.R

/**
 * The address suggestions of a look-up, one row each; a tap reports the suggestion to [listener].
 */
class AddressAdapter : DiffListAdapter<AddressSuggestion, AddressAdapter.AddressViewHolder>() {

    var listener: Listener? = null

    interface Listener {
        fun onAddressSelected(address: AddressSuggestion)
    }

    /**
     * The root of item_address_suggestion must be a TextView, or this cast throws a
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_address_suggestion, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = items[position]
        holder.text.text = address.getSuggestion()
        // The listener is read at tap time, so one set after binding still gets taps; while it is
        // null, taps do nothing.
        holder.text.setOnClickListener { listener?.onAddressSelected(address) }
    }

    class AddressViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
