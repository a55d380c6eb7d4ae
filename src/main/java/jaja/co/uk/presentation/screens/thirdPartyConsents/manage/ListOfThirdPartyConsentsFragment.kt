/*
 * Shows two consent lists, active and inactive, from the view model's state, and opens the details
 * screen when a row is tapped. Each state update goes straight to both adapters through
 * submitList, and nav events are passed on. Each resume launches a refresh on the view model's
 * coroutine scope, which brings new state back through the same observer.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import androidx.navigation.findNavController
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentListOfThirdPartyConsentsBinding
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import bravoza.ConsentAction
import bravoza.SmartSearchNavEvent
import bravoza.SmartSearchState
import bravoza.ListOfThirdPartyConsentsViewModel
import bravoza.handleAppNavEvent
import bravoza.refreshConsents
import app.document.ui.BaseFragment

/**
 * Shows the list of consents (active/inactive).
 * User can tap on item and open consent details.
 */
class ListOfThirdPartyConsentsFragment :
    BaseFragment(), ConsentsAdapter.ConsentClickListener {

    val binding: FragmentListOfThirdPartyConsentsBinding by viewBinding(
        FragmentListOfThirdPartyConsentsBinding::bind
    )
    override fun getLayoutResId(): Int = R.layout.fragment_list_of_third_party_consents

    private val viewModel: ListOfThirdPartyConsentsViewModel by viewModel()

    /**
     * Both adapters are set in initViews and used on every state update, so they must be assigned
     * before the first state is observed.
     */
    lateinit var activeConsentsAdapter: ConsentsAdapter
    lateinit var inactiveConsentsAdapter: ConsentsAdapter

    override fun onPostViewCreated() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEventChanged)
    }

    private fun onStateChanged(state: SmartSearchState) {
        binding ctx state
    }

    /**
     * Only NavApp events lead to navigation; any other event is ignored.
     */
    private fun onEventChanged(event: SmartSearchNavEvent) {
        when (event) {
            is SmartSearchNavEvent.NavApp -> handleAppNavEvent(event.screen)
            else -> {
                // do nothing
            }
        }
    }

    override fun onConsentClick(consent: BravoZa) {
        // Opening the details screen needs the account info too; while it is null, a tap does
        // nothing.
        viewModel.accountInfo.value?.let { accountInfo ->
            // open details screen
            requireView().findNavController()
                .navigate(ConsentAction(consent, accountInfo))
        }
    }

    override fun initViews() {
        activeConsentsAdapter = ConsentsAdapter(this)
        binding.rvActiveConsents.adapter = activeConsentsAdapter
        inactiveConsentsAdapter = ConsentsAdapter(this)
        binding.rvInactiveConsents.adapter = inactiveConsentsAdapter
    }

    /**
     * Refreshing on every resume reloads both lists each time the screen comes back to the front,
     * such as after leaving the details screen.
     */
    override fun onResume() {
        super.onResume()
        // refresh data
        viewModel.coroutineScope.launch { viewModel.refreshConsents() }
    }

    private infix fun FragmentListOfThirdPartyConsentsBinding.ctx(state: SmartSearchState) {
        activeConsentsAdapter.submitList(state.activeConsents)
        inactiveConsentsAdapter.submitList(state.inactiveConsents)
    }
}
