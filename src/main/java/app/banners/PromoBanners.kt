package app.banners

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import jaja.asda.co.uk.R

// The home's promotion banners: setting up a Direct Debit and adding an additional cardholder.

@Composable
fun DirectDebitBanner(modifier: Modifier = Modifier, onClick: () -> Unit) =
    PromoBanner(stringResource(R.string.home_banner_direct_debit), modifier, onClick)

@Composable
fun AdditionalCardHolderBanner(modifier: Modifier = Modifier, onClick: () -> Unit) =
    PromoBanner(stringResource(R.string.home_banner_additional_cardholder), modifier, onClick)

@Composable
private fun PromoBanner(text: String, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.searchBarBackground, MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onClick)
            .padding(AppTheme.dimensions.size12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body02)
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = AppTheme.colors.iconTint)
    }
}
