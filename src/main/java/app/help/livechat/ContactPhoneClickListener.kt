/*
 * Handles clicks on a contact row by passing the row's displayed phone number to the adapter's
 * listener.
 */
package app.help.livechat

import android.view.View
import jaja.co.uk.presentation.screens.more.help.ContactAdapter as CustomerSupportAdapter

class ContactPhoneClickListener(
    private val adapter: CustomerSupportAdapter,
    private val holder: CustomerSupportAdapter.ContactViewHolder
) : View.OnClickListener {
    /**
     * Dials the phone number shown in the clicked row.
     */
    override fun onClick(view: View) {
        // The number is read from the view at click time.
        val phoneNumber = holder.binding.tvCustomerServicePhone.text.toString()
        adapter.listener.dialPhoneNumber(phoneNumber)
    }
}
