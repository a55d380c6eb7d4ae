package repayment.submit

import androidx.lifecycle.MutableLiveData

// Loads the payment URL for the card and amount, then clears the loading flag.
internal class FetchRepaymentUrlCoroutine(
    private val urlData: MutableLiveData<String>,
    private val viewModel: SubmitRepaymentViewModel
) {
    suspend fun fetch() {
        // The loading flag is cleared once pay() has finished, whether or not it succeeded.
        try {
            urlData.postValue(
                viewModel.service.pay(
                    viewModel.card,
                    viewModel.amount
                )
            )
        } finally {
            viewModel.loadingLiveData.postValue(false)
        }
    }
}
