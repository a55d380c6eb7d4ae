/*
 * Loads the add-card page into the web view, using a URL from the activity-scoped
 * RepaymentViewModel. Loading and back-button signals from the view model drive this screen, and
 * each loaded page URL is reported back to the view model.
 */
package jaja.co.uk.presentation.screens.repayment.addCard

import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import repaymentmodel.RepaymentViewModel
import app.repayment2.RepaymentFragment
import snackbar.ChatSnackbarParams.MessagePosition

class AddRepaymentCardFragment : RepaymentFragment() {

    private val viewModel: RepaymentViewModel by sharedViewModel()

    override fun onPostViewCreated() {
        // The loading state is set before the URL request, so the indicator shows until the view
        // model clears it.
        viewModel.showLoading.postValue(true)

        val viewState = viewModel.loadCardUrl()
        viewState.observe(viewLifecycleOwner) {
            client.webView.loadUrl(it)
        }
        viewModel.showLoading.observe(viewLifecycleOwner) { onLoading(it) }
        // Any emission leaves this screen, whatever its value.
        viewModel.showBackButton.observe(viewLifecycleOwner) { navigateTo() }
    }

    override fun onPageLoaded(url: String) {
        viewModel.onAddCardFragmentReporting(url)
    }

    /**
     * On failure the user is sent back first, and then an unknown-error banner is shown.
     */
    override fun onLoadFailed() {
        navigateTo()
        showBanner(
            getString(R.string.repayment_error_unknown),
            MessagePosition.Bottom
        )
    }
}
