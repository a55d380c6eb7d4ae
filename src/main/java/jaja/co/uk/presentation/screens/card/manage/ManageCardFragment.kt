/*
 * Shows the user's credit cards in a list and passes card actions to the view model, which reports
 * back through LiveData and flows. Adapter callbacks for selecting a card, updating details and
 * adding a cardholder each call one view model method, and the observed results navigate to the
 * activation, edit or confirmation screens. While the view is started, the card list, the
 * add-cardholder state and the names of unapproved cardholders are combined into one state for the
 * renderer.
 */
package jaja.co.uk.presentation.screens.card.manage

import app.account.model.AddCardholderState
import card.manage.adapter.CreditCardAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.document.ui.BindingFragment
import app.cards.AddCardholderLauncher
import app.cards.ActionCardActivation as CardActivationAction
import app.cards.CreditCardsRenderer
import app.cards.CreditCardsState
import app.cards.ErrorMessageCollector
import app.cards.ManageCardViewModel
import app.databinding.TransactionListBinding
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import html.toFormattedHtml as toSpannedHtml

class ManageCardFragment : BindingFragment<TransactionListBinding>(), CreditCardAdapter.Listener {
    val viewModel: ManageCardViewModel by viewModel()
    lateinit var cardAdapter: CreditCardAdapter

    // Opens the share sheet once the launched activity returns
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        lifecycleScope.launch { shareCardholderMessage() }
    }
    override fun getLayoutResId(): Int = R.layout.fragment_manage_card

    override fun initViews() {
        cardAdapter = CreditCardAdapter(this, requireContext())
        with(binding) {
            recyclerView.adapter = cardAdapter
            // Stops touches from being split across children, so two cards can't be tapped at the
            // same moment.
            recyclerView.isMotionEventSplittingEnabled = false
            titleText.text = getString(R.string.manage_card_cards_help).toSpannedHtml()
        }
    }

    override fun onPostViewCreated() {
        viewModel.run {
            activationResult.observe(viewLifecycleOwner) {
                navigateTo(R.id.actionCardActivationLimit, Bundle().apply { putSerializable("cvv_limit_status", it) })
            }

            activatedCard.observe(viewLifecycleOwner) {
                findNavController().navigate(CardActivationAction(it))
            }

            sytaTroInfo.observe(viewLifecycleOwner) {
                // An empty phone number sends the user to the edit screen to enter one; otherwise
                // the existing details go to the confirmation screen.
                if (it.phoneNumber.isEmpty()) {
                    navigateTo(R.id.editFragment, Bundle().apply { putSerializable("additionalCardholderInfo", it) })
                } else {
                    navigateTo(R.id.confirmationFragment, Bundle().apply { putSerializable("additionalCardholderInfo", it) })
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return, so no
                // rendering happens while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // combine emits only after all three flows have emitted once, then again
                        // on any change; only cardholders whose status is not approved have their
                        // full names passed on.
                        combine(creditCards, addCardholderState, achStatus) { cards, state, achs -> CreditCardsState(cards, state, achs.filterNot { it.isApproved }.map { it.fullName }) }
                            .collect(CreditCardsRenderer(this@ManageCardFragment))
                    }
                    launch {
                        noLimitsEvents.collect(AddCardholderLauncher(this@ManageCardFragment))
                    }
                    launch {
                        messageResIds.collect(ErrorMessageCollector(this@ManageCardFragment))
                    }
                }
            }
        }
    }

    override fun onCardSelected(creditCard: CreditCard) {
        viewModel.activateCard(creditCard)
    }

    override fun onUpdateDetails(creditCard: CreditCard) {
        viewModel.getAdditionalCardholderPhoneNumber(creditCard)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from activation or editing screens reloads the card
        // list.
        viewModel.refreshCreditCards()
    }

    override fun onAddCardholderClicked(state: AddCardholderState) {
        viewModel.addCardholder(state)
    }

    private suspend fun shareCardholderMessage() {
        // Waits half a second after the returned activity before the share sheet is built.
        delay(500)
        // requireActivity throws if the fragment is no longer attached when the delay ends.
        val activity = requireActivity()
        val message = getString(R.string.additional_cardholders_share_message)
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }.also { intent ->
            Intent.createChooser(intent, "").also { chooser -> activity.startActivity(chooser) }
        }
    }
}
