package passwordscreen

import transactions.TransactionsController

/** Delivers the list to the controller's observers. */
internal suspend fun collectTransactions(controller: TransactionsController, transactions: List<*>) {
    controller.transactions.value = transactions
}
