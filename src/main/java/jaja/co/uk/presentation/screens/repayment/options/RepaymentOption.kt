package jaja.co.uk.presentation.screens.repayment.options

import jaja.co.uk.domain.entity.RepaymentCard

/** One row of the repayment card list: a saved card, or the "add a card" row that ends it. */
data class RepaymentOption(
    val type: RepaymentOptionType,
    val card: RepaymentCard? = null,
    val isSelected: Boolean = false,
    val isRemovable: Boolean = true,
    val showSelectedIcon: Boolean = true,
) {
    enum class RepaymentOptionType {
        CARD,
        ADD_CARD,
    }
}
