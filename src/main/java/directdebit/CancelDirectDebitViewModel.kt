package directdebit

/** The direct-debit cancel screen's view model, under the name its actions use. */
typealias CancelDirectDebitViewModel = LoginViewModel
