package app.repayment.declined

/**
 * Navigation arguments; errorMessage is passed through as given, with no empty check.
 */
data class RepaymentDeclinedFragmentArgs(
        val errorMessage: String
)
