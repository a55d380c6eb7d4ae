/*
 * Shows customer support contacts in a RecyclerView, one row per title, with each row's phone
 * number taken from the same index of a parallel list. Rows are inflated from help_item and bound
 * by hand after each required child view is checked. The phone view of each row gets a
 * ContactPhoneClickListener built from this adapter and that row's holder.
 */
package jaja.co.uk.presentation.screens.more.help

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import android.view.LayoutInflater
import databinding.HelpItemBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import app.help.livechat.ContactPhoneClickListener
import app.help.livechat.CustomerSupportItems
import app.ui.util.ViewUtils

class ContactAdapter(
    val listener: Listener,
    private val contactData: CustomerSupportItems
) : DiffListAdapter<String, RecyclerView.ViewHolder>() {


    interface Listener {
        fun dialPhoneNumber(phoneNumber: String)
    }

    override fun getItemCount(): Int = contactData.titleList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val contactViewHolder = viewHolder as ContactViewHolder
        val title = contactData.titleList[position]
        // contactPhoneList must hold at least as many entries as titleList, since the item count
        // comes from titleList alone.
        val contactNumber = contactData.contactPhoneList[position]
        contactViewHolder.binding.run {
            tvCustomerSupportTitle.text = title
            tvCustomerServicePhone.text = contactNumber
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.help_item, parent, false)
        // Id reported when a required child view is absent from the layout
        var missingId = R.id.tvCustomerServicePhone
        // Each found view moves missingId on to the next required id, so the exception names the
        // first absent view; for example, with the phone view present but the title missing, the
        // message names tvCustomerSupportTitle.
        val tvCustomerServicePhone = ViewUtils.findNestedViewById<View>(R.id.tvCustomerServicePhone, view) as NoPaddingTextView?
        if (tvCustomerServicePhone != null) {
            missingId = R.id.tvCustomerSupportTitle
            val tvCustomerSupportTitle = ViewUtils.findNestedViewById<View>(R.id.tvCustomerSupportTitle, view) as NoPaddingTextView?
            if (tvCustomerSupportTitle != null) {
                missingId = R.id.vDivider
                // vDivider is only checked for presence and is not passed into the binding.
                if (ViewUtils.findNestedViewById<View>(R.id.vDivider, view) != null) {
                    val root = view as LinearLayout
                    return ContactViewHolder(HelpItemBinding(root, tvCustomerServicePhone, tvCustomerSupportTitle))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    inner class ContactViewHolder(val binding: HelpItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val onClickListener = ContactPhoneClickListener(this@ContactAdapter, this)
            binding.tvCustomerServicePhone.setOnClickListener(onClickListener)
        }
    }
}
