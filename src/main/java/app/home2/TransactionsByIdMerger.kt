/*
 * Hands both transaction lists to the view model's cached data, which performs the merge.
 */
package app.home2

class TransactionsByIdMerger(private val viewModel: TimelineViewModel) {

    suspend fun merge(
        src: List<TxItem2>,
        incoming: List<TxItem2>
    ) = viewModel.cachedData.merge(src, incoming)
}
