/*
 * Lays out the home screen as a full-size white column with a 24 dp gap above the arrears screen.
 * Its four callbacks are small classes that each hold the fragment and act through it for
 * snackbars, the repayment launcher and navigation.
 */
package jaja.co.uk.presentation.screens.homev2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.home.balance.ArrearsScreen

@Composable
fun HomeContent(fragment: HomeFragment) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        // Each recomposition builds new callback instances, and they hold no state beyond the
        // fragment.
        ArrearsScreen(
            onArrearsBannerClicked = ShowArrearsSnackbar(fragment),
            onMinimumPaymentClicked = OpenRepaymentAction(fragment),
            onSearchClicked = OpenSearchAction(fragment),
            onTimelineLoadError = ShowErrorSnackbar(fragment)
        )
    }
}
