/*
 * Runs a repayment inside a web view: the view model fills a LiveData with the URL the web view
 * loads, page loads are reported back to it, and its loading, result and error LiveData drive the
 * spinner and the move to the completed or declined screen.
 */
package jaja.co.uk.presentation.screens.repayment.submit

import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import app.repayment2.RepaymentFragment
import app.repayment.declined.RepaymentDeclinedFragmentArgs
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import repayment.submit.SubmitRepaymentViewModel
import result.Result as SubmitRepaymentFragmentResult

class SubmitRepaymentFragment : RepaymentFragment() {

    private val args: SubmitRepaymentFragmentArgs by lazy {
        SubmitRepaymentFragmentArgs.fromBundle(requireArguments())
    }

    // Card and amount reach the view model as Koin parameters.
    private val viewModel: SubmitRepaymentViewModel by viewModel {
        // Going through the string keeps the amount as written, so 12.1f becomes 12.1 rather than
        // the 12.100000381... that direct widening gives.
        parametersOf(args.card, args.amount.toString().toDouble())
    }

    override fun onPostViewCreated() {
        viewModel.loading.postValue(true)

        // Observed only after the fetch starts; LiveData hands a new observer its latest value, so
        // a URL set before observe still loads.
        val urlLiveData = MutableLiveData<String>()

        viewModel.fetchRepaymentUrl(urlLiveData)
        urlLiveData.observe(viewLifecycleOwner) {
            client.webView.loadUrl(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            showLoading(isLoading = it)
        }

        viewModel.resultData.observe(viewLifecycleOwner) {
            // Only Success navigates; any other result leaves the screen as it is.
            if (it is SubmitRepaymentFragmentResult.Success) {
                navigateTo(R.id.repaymentCompleted)
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            val bundle = RepaymentDeclinedFragmentArgs(errorMessage).toBundle()
            navigateTo(R.id.repaymentDeclined, bundle)
        }
    }

    override fun onPageLoaded(url: String) {
        viewModel.onUrlLoaded(url)
    }

    override fun onLoadFailed() {
        // With inclusive false the repayment options screen stays and becomes the current
        // destination before the error is shown.
        requireView().findNavController().popBackStack(R.id.repaymentOptions, false)
        showErrorMessage(getString(R.string.repayment_error_unknown))
    }
}
