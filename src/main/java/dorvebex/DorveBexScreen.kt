/*
 * Screen for a pending agreement. Every resume reloads the cashback and credit card agreements
 * through the view model, and observers tied to the view lifecycle navigate away from this screen.
 * When the agreement is no longer pending, it opens the main screen, and a true chat state
 * relaunches the splash. The logout top-bar action runs RefreshAction against refreshViewModel.
 */
package dorvebex

import androidx.lifecycle.asLiveData
import app.document.ui.BaseFragment
import app.menu.MenuItemModel
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction
import evtavik.LiveChatViewModel2
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

open class DorveBexScreen : BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pending_agreement
    }

    val viewModel: DorveBexViewModel by viewModel()
    /**
     * Public because RefreshAction launches its loader on this view model's mainScope.
     */
    val refreshViewModel by viewModel<LiveChatViewModel2>()


    override fun onPostViewCreated() {
        // The no-pending flag is inverted, so the observer sees true while the agreement is pending
        // and opens the main screen in AGREEMENT mode once it becomes false.
        InvertedBooleanFlow(viewModel.agreementStatusRepository.getNoPendingFlow()).asLiveData(viewModel.mainScope.coroutineContext).observe(viewLifecycleOwner) {
            if (!it) {
                MainActivity.start(requireContext(), MainActivity.LaunchMode.AGREEMENT, null)
            }
        }
        // Bound to viewLifecycleOwner, so no navigation fires once the view is destroyed.
        refreshViewModel.chatState.observe(viewLifecycleOwner) { isAuthed ->
            if (isAuthed) SplashActivity.SplashLauncher.launch(requireActivity())
        }
    }

    override fun getTopBarState(): MenuItemModel {
        return LogoutToolbarAction(
            requireContext(),
            action = RefreshAction(this)
        )
    }

    override fun getBottomBarState(): MenuItemModel {
        // The help action's callback finishes the host activity.
        return HelpToolbarAction(
            requireActivity(),
            action = { requireActivity().finish() }
        )
    }

    override fun onResume() {
        super.onResume()

        // Two separate launches, so neither load waits for the other, and both repeat on every
        // resume.
        viewModel.mainScope.launch {
            viewModel.agreementRepository.loadAgreement("Cashback agreement")
        }
        viewModel.mainScope.launch {
            viewModel.agreementRepository.loadAgreement("Credit Card agreement")
        }
    }
}
