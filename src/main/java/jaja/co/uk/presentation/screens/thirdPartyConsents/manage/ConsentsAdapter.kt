/*
 * Shows a list of consents as rows with the provider name, a date and a divider. onBindViewHolder
 * hands each row to the ctx extension on the holder, which stores the payload used for taps. It
 * then fills the row's views through the ctx extension on the binding.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ItemThirdPartyConsentBinding
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import java.text.SimpleDateFormat
import java.util.TimeZone

class ConsentsAdapter(private val listener: ConsentClickListener) : DiffListAdapter<BravoZa, RecyclerView.ViewHolder>() {

    interface ConsentClickListener {
        fun onConsentClick(consent: BravoZa)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemThirdPartyConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsentViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConsentViewHolder) ctx position
    }

    private infix fun ConsentViewHolder.ctx(pos: Int) {
        // Only the last row hides its divider: with three items, positions 0 and 1 show it and
        // position 2 does not.
        val showDivider = pos != currentList.size - 1
        val consent = currentList[pos] as BravoZa
        payload = ConsentViewHolder.ConsentPayload(consent, showDivider)

        binding.ctx(itemView.context, consent, showDivider)
    }

    private fun ItemThirdPartyConsentBinding.ctx(
        context: Context,
        consent: BravoZa,
        showDivider: Boolean
    ) {
        // show TPP name
        tvThirdPartyName.text = consent.tppName
        // show date, formatted in UTC
        val formatter = SimpleDateFormat("d MMMM yyyy", java.util.Locale.US)
        // Formatting in UTC keeps the shown day the same whatever the device's time zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val dateTitle = formatter.format(consent.expirationDate)
        // Active consents get the expiry text and all others the revocation text. The formatted
        // date is put into the chosen string's placeholder.
        tvExpireDate.text = if (consent.isActive()) {
            context.getString(R.string.third_party_consents_list_expire_date)
                .format(dateTitle)
        } else {
            context.getString(R.string.third_party_consents_list_revoke_date)
                .format(dateTitle)
        }
        divider.setVisible(showDivider)
    }
}
