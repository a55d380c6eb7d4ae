package repayment.submit

import androidx.lifecycle.MutableLiveData

// Loads the payment URL for the card and amount, then clears the loading flag.
private class FetchRepaymentUrlCoroutine(
    private val urlData: MutableLiveData<String>,
    private val viewModel: SubmitRepaymentViewModel
) {
    suspend fun fetch() {
        // The loading flag is cleared only after pay() returns and its URL has been posted.
        urlData.postValue(
            viewModel.service.pay(
                card = viewModel.card,
                amount = viewModel.amount
            )
        )
        viewModel.loadingLiveData.postValue(false)
    }
}
