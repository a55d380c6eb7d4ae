/*
 * Fetches info for the request's card through the view model's sytaTroInfoUseCase and posts the
 * result to its cardInfo holder.
 */
package cardholders

import app.banner.Card2

class FetchPhoneNumberAction(
    private val viewModel: CardholdersViewModel,
    private val request: Card2
) {

    suspend fun run() {
        val result = viewModel.sytaTroInfoUseCase.getInfo(
            request.card
        )
        viewModel.cardInfo.postValue(result)
    }

}
