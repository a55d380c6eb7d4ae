/*
 * Fetches pending authorisations and posts a lone item to the single-transaction LiveData, or the
 * whole details otherwise.
 */
package app.transaction.countdown

suspend fun TransactionAuthorizationsBannerViewModel.checkPendingAuthorizations() {
    val details = source.fetchSerializable()

    if (details.items.size == 1) {
        singleTransactionLiveData.postValue(details.items.first())
    } else {
        multipleTransactionsLiveData.postValue(details)
    }
}
