/*
 * Holds two composable lambdas: one shows the payment information screen, the other shows the same
 * screen inside AppThemeContent.
 */
package app.payments.ui

import androidx.compose.runtime.Composable
import app.payments.PaymentInformationScreen
import app.theme.AppThemeContent

internal object PaymentsComposables {
    val paymentsScreenLambda: @Composable () -> Unit = { PaymentInformationScreen() }
    val repaymentOptionsLambda: @Composable () -> Unit = { AppThemeContent(paymentsScreenLambda) }
}
