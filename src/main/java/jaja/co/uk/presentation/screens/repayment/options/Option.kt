package jaja.co.uk.presentation.screens.repayment.options

import androidx.annotation.Keep

@Keep
enum class Option { OUTSTANDING_BALANCE, LAST_STATEMENT, MINIMUM_PAYMENT, OTHER }
