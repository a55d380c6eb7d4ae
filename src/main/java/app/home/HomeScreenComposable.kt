/*
 * Composable that shows the additional-card-holder banner inside the app theme. The banner takes
 * its bottom padding from the theme's size8 dimension, and a click opens card management through
 * ManageCardAction.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banners.AdditionalCardHolderBanner
import app.theme.AppTheme
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

@Composable
internal fun HomeScreenComposable(
  homeFragment: BaseHomeFragment
) {
  AppTheme.AppThemeContent {
    AdditionalCardHolderBanner(
      modifier = Modifier.padding(bottom = AppTheme.LocalDimensions.current.size8),
      onClick = ManageCardAction(homeFragment)
    )
  }
}
