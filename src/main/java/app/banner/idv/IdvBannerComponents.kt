/*
 * Draws a rounded, bordered card banner with body text and a circular identity icon, with an
 * optional close icon at its top-end corner. The four internal entry points all delegate to
 * BannerContent and differ only in whether they pass a close callback and whether the whole card
 * gets a click modifier. A null close callback is what hides the close icon.
 */
package app.banner.idv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalColors as LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.theme.LocalTypography
import app.theme.body
import jaja.asda.co.uk.R

/**
 * Spans the full card width so the icon can be aligned to the top-end corner regardless of the
 * text length.
 */
@Composable
private fun BannerCloseButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Because clickable comes before padding, the tap area includes the size4 padding around
        // the icon, not just the drawn glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_banner_close),
            contentDescription = stringResource(R.string.accessibility_toolbar_close_button),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(onClick = onClick)
                .padding(LocalDimensions.current.size4),
            tint = LocalExtendedColors.current.iconTint,
        )
    }
}

/**
 * Shared layout for every banner variant; onCloseButtonClick being null is the only thing that
 * removes the close icon.
 */
@Composable
private fun BannerContent(
    modifier: Modifier = Modifier,
    text: String,
    onCloseButtonClick: (() -> Unit)?,
) {
    val shapes = MaterialTheme.shapes
    val dimensions = LocalDimensions.current
    val colorScheme = LocalColorScheme.current

    // The caller's modifier is applied first, so in ClickableBanner the click covers the whole
    // card including its border. Background, border and clip all use shapes.small so the corners
    // match, and the merged semantics makes the card read as one accessibility node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorScheme.cardBackground, shape = shapes.small)
            .border(
                width = dimensions.size1,
                brush = SolidColor(colorScheme.borderColor),
                shape = shapes.small,
            )
            .clip(shape = shapes.small)
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart,
    ) {
        // Placed before the Row in the same Box, so the Row is drawn on top of the close icon's
        // area.
        onCloseButtonClick?.let { listener ->
            BannerCloseButton(onClick = listener)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensions.size16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width left after the fixed 44dp icon circle, and
            // the end padding keeps the text off that circle.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(end = dimensions.size16),
                    color = LocalExtendedColors.current.textColor,
                    style = LocalTypography.current.body,
                )
            }
            // Fixed 44dp circle that does not follow the theme dimensions; the size24 icon is
            // centred inside it.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        color = colorScheme.iconBackground,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // No content description, so the merged node is read only from the banner text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_idv_identity),
                    contentDescription = null,
                    modifier = Modifier.size(dimensions.size24),
                    tint = LocalExtendedColors.current.iconTint,
                )
            }
        }
    }
}

/**
 * Dismissible banner whose card itself takes no click; the caller's modifier is passed through.
 */
@Composable
internal fun BannerWithCloseButton(
    modifier: Modifier = Modifier,
    text: String,
    onCloseButtonClick: () -> Unit,
) {
    BannerContent(
        modifier = modifier,
        text = text,
        onCloseButtonClick = onCloseButtonClick,
    )
}

/**
 * The whole card is clickable and has no close icon; callers cannot add their own modifier.
 */
@Composable
internal fun ClickableBanner(
    text: String,
    onClick: () -> Unit,
) {
    BannerContent(
        modifier = Modifier.clickable(onClick = onClick),
        text = text,
        onCloseButtonClick = null,
    )
}

/**
 * Static banner with neither a click handler nor a close icon.
 */
@Composable
internal fun BannerText(
    modifier: Modifier = Modifier,
    text: String,
) {
    BannerContent(
        modifier = modifier,
        text = text,
        onCloseButtonClick = null,
    )
}

/**
 * Gives the same result as BannerWithCloseButton, but always uses the default modifier.
 */
@Composable
internal fun BannerCloseAction(
    text: String,
    onCloseButtonClick: () -> Unit,
) {
    BannerContent(
        text = text,
        onCloseButtonClick = onCloseButtonClick,
    )
}
