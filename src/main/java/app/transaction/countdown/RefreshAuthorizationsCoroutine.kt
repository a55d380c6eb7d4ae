/*
 * Reloads confirmation details, publishes the rebuilt items and, when any time remains, restarts
 * the countdown observed by this view model.
 */
package app.transaction.countdown

suspend fun TransactionAuthorizationsViewModel.refresh() {
    val details = confirmationDetailsProvider.fetchSerializable()

    with(buildItems(details)) {
        itemsLiveData.postValue(first)
        if (second > 0L) {
            countdownTimer.start(second, null)
            countdownTimer.observeForever(this@refresh)
        }
    }
}
