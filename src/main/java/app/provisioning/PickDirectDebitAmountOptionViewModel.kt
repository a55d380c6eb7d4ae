package app.provisioning

/** The direct-debit amount option screens' view model. */
typealias PickDirectDebitAmountOptionViewModel = CardProvisioningViewModel
