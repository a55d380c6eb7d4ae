/*
 * Shows balance transfer information as a bulleted list of five plain text entries and one entry
 * whose linked part opens the terms screen. The list is built once in initViews from string
 * resources and given to a BulletListAdapter on the RecyclerView, and nothing changes it
 * afterwards.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.viewOffers

import android.content.Intent
import app.document.ui.BaseFragment
import binding.BulletListAdapter
import binding.TextContent
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentBalanceTransferInformationBinding
import jaja.co.uk.presentation.screens.terms.TermsActivity

internal class BalanceTransferInformationFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_balance_transfer_information
    private val binding by viewBinding(FragmentBalanceTransferInformationBinding::bind)

    /**
     * The list order here is fixed by the order of the listOf arguments, with the linked terms
     * entry always last.
     */
    override fun initViews() {
        // Each string is resolved when the views are set up, so the text follows the configuration
        // at that moment. The link action calls requireContext() only when it runs, and that call
        // throws IllegalStateException if the fragment is no longer attached.
        binding.rvBalanceTransferInformation.adapter = BulletListAdapter(
            listOf(
                TextContent.Text(
                    requireContext().getString(R.string.balance_transfer_information_text_1)
                ),
                TextContent.Text(
                    requireContext().getString(R.string.balance_transfer_information_text_2)
                ),
                TextContent.Text(
                    requireContext().getString(R.string.balance_transfer_information_text_3)
                ),
                TextContent.Text(
                    requireContext().getString(R.string.balance_transfer_information_text_4)
                ),
                TextContent.Text(
                    requireContext().getString(R.string.balance_transfer_information_text_5)
                ),
                TextContent.LinkedText(
                    text = getString(R.string.balance_transfer_information_text_6),
                    linkedText = getString(R.string.balance_transfer_information_text_6_linked_text),
                    action = {
                        val context = requireContext()
                        context.startActivity(
                            Intent(
                                context,
                                TermsActivity::class.java
                            )
                        )
                    })
            )
        )
    }
}
