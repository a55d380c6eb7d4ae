/*
 * Merges source and incoming transactions by delegating to the view model's cached data.
 */
package app.home2

class AllTransactionsMerger(private val viewModel: TimelineViewModel) {

    suspend fun merge(
        src: List<TxItem2>,
        incoming: List<TxItem2>
    ) = viewModel.cachedData.merge(src, incoming)
}
