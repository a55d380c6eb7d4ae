package money

import app.money.formatCurrency as formatAmount

/** The injectable form of app/money/CurrencyFormat.kt, bound in app/di14. */
class CurrencyFormatter {
    fun formatCurrency(amount: String, currency: String): String = formatAmount(amount, currency)
}
