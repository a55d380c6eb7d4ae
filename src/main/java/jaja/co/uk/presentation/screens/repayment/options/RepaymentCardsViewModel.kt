package jaja.co.uk.presentation.screens.repayment.options

/** The repayment cards (list and selection) of the repayment options screen. */
typealias RepaymentCardsViewModel = RepaymentOptionsViewModel
