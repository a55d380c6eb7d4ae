/*
 * Lists the balance transfer offers and passes the chosen one into the flow state shared with
 * later screens. Offers arrive through LiveData from a BalanceTransferOffersViewModel scoped to
 * this fragment and go to an OfferListAdapter, which reports taps back through
 * OfferSelectionListener. On a tap, the shared BalanceTransferViewModel gets the available amount,
 * an emptied transfer list and the offer, and then the fragment navigates on. The adapter is
 * lateinit, so initViews must assign it before the observer receives a non-empty list.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.viewOffers

import balancetransfer.BalanceTransferOffer
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import app.databinding.FragmentViewBalanceOffersBinding
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.balancetransfer2.BalanceTransferOffersViewModel
import app.balancetransfer2.OnBackPressedAction
import app.balancetransfer2.ShowBalanceInformationAction
import app.ui.text.setVisible

internal class ViewBalanceOffersFragment :
    BaseFragment(),
    OfferListAdapter.OfferSelectionListener {

    override fun getLayoutResId() = R.layout.fragment_view_balance_offers
    private val binding by viewBinding(FragmentViewBalanceOffersBinding::bind)
    /**
     * Set in initViews and used by the offers observer and nowhere else.
     */
    private lateinit var adapter: OfferListAdapter

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the values written in
     * onOfferSelected outlive this fragment after navigation.
     */
    private val balanceTransferViewModel: BalanceTransferViewModel by sharedViewModel()
    private val offersViewModel: BalanceTransferOffersViewModel by viewModel()

    override fun initViews() {
        adapter = OfferListAdapter(listener = this).also {
            binding.rvBalanceTransferOffers.adapter = it
        }
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(OnBackPressedAction(this))
        binding.btnBalanceTransferInformation.setDebouncedClickListener(ShowBalanceInformationAction(this))
    }

    override fun onPostViewCreated() {
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        offersViewModel.offersLiveData.observe(viewLifecycleOwner) { offers ->
            when (offers.getContent().isEmpty()) {
                true -> {
                    binding.llBalanceTransferOffers.setVisible(false)
                    binding.clNoBalanceTransferOffers.setVisible(true)
                }
                false -> {
                    binding.llBalanceTransferOffers.setVisible(true)
                    binding.clNoBalanceTransferOffers.setVisible(false)
                    adapter.replaceItems(offers.getContent())
                }
            }
        }
    }

    override fun onOfferSelected(offer: BalanceTransferOffer) {
        with(balanceTransferViewModel) {
            // The threshold comes from the latest offers value, not from the tapped offer. The !!
            // throws NullPointerException if the LiveData holds null at tap time.
            threshold = offersViewModel
                .offersLiveData
                .value!!
                .getAvailableAmount()

            // Resets the selected transfers before storing the offer, so each new selection starts
            // with an empty list.
            selectedTransfers.value = mutableListOf()
            selectedAccount.value = offer
        }

        navigateTo(R.id.actionBalanceTransfer)
    }
}
