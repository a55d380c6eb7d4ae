package cardholders

import app.banner.Card2

class FetchPhoneNumberAction(
    private val viewModel: AdditionalCardholderViewModel,
    private val request: Card2
) {

    suspend fun run() {
        val result = viewModel.sytaTroInfoUseCase.execute(
            request.creditCard
        )
        // If execute throws, nothing is posted and the previous value stays.
        viewModel.sytaTroInfo.postValue(result)
    }

}
