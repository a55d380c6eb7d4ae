/*
 * Composable that renders the direct-debit banner inside the app theme and sends its clicks to
 * RepaymentAction for the given fragment.
 */
package app.home

import androidx.compose.runtime.Composable
import app.banners.DirectDebitBanner
import app.theme.AppTheme
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

@Composable
internal fun HomeHeaderComposable(
  homeFragment: BaseHomeFragment
) {
  AppTheme.AppThemeContent {
    DirectDebitBanner(onClick = RepaymentAction(homeFragment))
  }
}
