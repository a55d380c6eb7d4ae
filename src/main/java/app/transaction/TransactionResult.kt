package app.transaction

/**
 * Outcomes the back end gives for approving or declining a payment that waits for the customer's
 * authorisation (the status of transaction.TransactionAuthResponse).
 */
class TransactionResult {
    enum class Status { FAILED, COMPLETE, CANCELLED, TIMEDOUT }
}
