/*
 * Draws four full-width banner rows from the app theme's colours, dimensions and typography, and
 * no state is shared between them. Three of them take a caller modifier, which comes before their
 * own fill, border or background, and padding. Two are clickable rows that end in an arrow. In
 * each banner the border, background and clickable modifiers come before padding, so the outline,
 * the colour and the tap area all include the padding.
 */
package ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

// The home header's account banners: the status of a restricted or closed account, the arrears
// button, the summary banner with an icon and the minimum payment banner.

@Composable
fun CustomerStatusMessage(text: String) {
    // The Text fills the width and centres its lines, so a long status wraps centred on the banner
    // colour.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.bannerBackground)
            .padding(AppTheme.dimensions.size16),
        color = AppTheme.colors.bannerText,
        style = AppTheme.typography.body02,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ArrearsButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Border, then clickable, then padding: the tap area covers the whole outlined box, padding
    // included, and SpaceBetween keeps the arrow at the far end however short the text is.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(AppTheme.dimensions.size1, AppTheme.colors.warning, MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onClick)
            .padding(AppTheme.dimensions.size12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = AppTheme.colors.warning, style = AppTheme.typography.body02Emphasise)
        // No content description, so accessibility services read only the text beside the arrow.
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = AppTheme.colors.warning)
    }
}

@Composable
fun BannerWithIcon(text: String, icon: ImageVector, modifier: Modifier = Modifier) {
    // Unlike ArrearsButton, this row has no click handler, so the banner only informs.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.searchBarBackground, MaterialTheme.shapes.extraSmall)
            .padding(AppTheme.dimensions.size12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon comes first, and the text's start padding keeps the gap between them.
        Icon(imageVector = icon, contentDescription = null, tint = AppTheme.colors.iconTint)
        Text(
            text = text,
            modifier = Modifier.padding(start = AppTheme.dimensions.size8),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body02,
        )
    }
}

/**
 * The caller's colour tints both the text and the arrow, unlike the fixed theme colours of the
 * other banners.
 */
@Composable
fun MinimumPaymentBanner(text: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Background before clickable and padding makes the whole rounded, padded box tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.searchBarBackground, MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onClick)
            .padding(AppTheme.dimensions.size12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = color, style = AppTheme.typography.body02)
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = color)
    }
}
