package app.cashback.transfer

/** How much cashback a transfer moves: the whole balance or an amount the customer enters. */
enum class TransferMode { TRANSFER_ALL, TRANSFER_CUSTOM }
