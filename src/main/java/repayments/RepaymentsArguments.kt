package repayments

/** Navigation arguments of the received-payments screen: whether it goes straight on to the repayment options. */
data class RepaymentsArguments(val switchToOptions: Boolean = false)
