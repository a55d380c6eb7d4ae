/*
 * Shows the last step of the add-cardholder flow. Tapping the primary button sets result 131 on
 * the host activity and finishes it. Each resume sends a confirmation analytics event through the
 * ManageCardViewModel's tracker. That view model is resolved lazily from the Koin scope, so it is
 * first created on the first onResume.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.confirmation

import analytics.AnalyticsEvent
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAddCardholderConfirmationBinding
import app.cards.ManageCardViewModel as ManageCardsViewModel
import org.koin.android.ext.android.getKoinScope
import app.document.ui.BaseFragment
import org.koin.androidx.viewmodel.resolveViewModel

class AddCardholderConfirmationFragment : BaseFragment() {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val viewModelLazy: ManageCardsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ManageCardsViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }
    private val binding by viewBinding(FragmentAddCardholderConfirmationBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_add_cardholder_confirmation

    override fun initViews() {
        binding.btnGeneralAction.setOnPrimaryClick {
            // The code calls setResult and finish on the host activity, so the whole flow closes,
            // not just this fragment.
            requireActivity().apply {
                // Result code reported back to the calling screen
                setResult(131)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen sends the event again.
        viewModelLazy.analytics.tracker.track(AnalyticsEvent("card-tab-manage-cards-ach-confirmation"))
    }
}
