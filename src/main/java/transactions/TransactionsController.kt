package transactions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Holds the latest list of transactions and the job delivering it; a newer list cancels the older job. */
class TransactionsController(val mainScope: CoroutineScope) {
    var transactionsJob: Job? = null
    val transactions = MutableLiveData<List<*>>()
}
