package jaja.co.uk.presentation.screens.credit.increaseOption

/** The choices for automatic credit limit increases; each name is the agreement param value it stores. */
enum class CreditLimitIncreaseOption { AUTOMATIC, PERMISSION, OFF }
