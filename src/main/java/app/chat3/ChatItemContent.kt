/*
 * Lays out one chat row: a 2dp accent bar or an equal gap, a tinted icon, then a column with a
 * header line, a title and an optional divider. The header holds an unread dot or a fixed gap, a
 * label that fills the free width, and a one-line subtitle at the right. Most spacing, colors and
 * text styles come from the theme composition locals read at the top.
 */
package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.theme.body
import app.theme.bottomSpacing
import app.theme.caption
import app.theme.dotBottomPadding
import app.theme.dotSize
import app.theme.iconSize
import app.theme.itemSpacing
import app.theme.label

/**
 * The caller's modifier reaches only the accent bar, so it has no effect when showAvatar is false.
 */
@Composable
fun ChatItemContent(
    showAvatar: Boolean,
    modifier: Modifier,
    painter: Painter,
    tintColor: Color,
    iconSpacing: Dp,
    titleColor: Color,
    subtitleColor: Color,
    title: String,
    maxLines: Int,
    showDivider: Boolean,
    highlighted: Boolean,
    label: String,
    labelMaxLines: Int,
    subtitle: String
) {
    val dimensions = LocalDimensions.current
    val colors = LocalAppColors.current
    val extended = LocalExtendedColors.current
    val typography = LocalAppTypography.current

    // IntrinsicSize.Min sizes the row to its content's minimum intrinsic height, which gives the
    // fillMaxHeight bar a finite height matching the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(end = dimensions.itemSpacing)
    ) {
        // Either a 2dp bar or a spacer of the same width, so the content stays aligned
        if (showAvatar) {
            Divider(
                modifier = modifier.width(2.dp).fillMaxHeight(),
                color = colors.accent
            )
        } else {
            Spacer(Modifier.width(2.dp))
        }

        // Arguments are passed by position, so their order must match TintedIcon's parameters; the
        // two paddings offset it by size14 from the top and from the bar.
        TintedIcon(
            painter,
            Modifier
                .padding(top = dimensions.size14)
                .padding(start = dimensions.size14),
            tintColor,
            dimensions.iconSize,
            iconSpacing,
            dimensions.itemSpacing
        )

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensions.size14),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A highlighted item gets a dot of dotSize, inset by dotSize; otherwise a size14
                // gap takes its place.
                if (highlighted) {
                    Box(
                        Modifier
                            .padding(start = dimensions.dotSize, bottom = dimensions.dotBottomPadding)
                            .size(dimensions.dotSize)
                            .background(colors.accent, CircleShape)
                    )
                } else {
                    Spacer(Modifier.width(dimensions.size14))
                }

                // weight(1f) gives the label all the width the subtitle leaves, which keeps the
                // subtitle at the right edge.
                Text(
                    label,
                    modifier = Modifier.weight(1f),
                    color = extended.primaryText,
                    maxLines = labelMaxLines,
                    style = typography.label
                )
                // No overflow is set, so a subtitle longer than one line is clipped, not
                // ellipsized.
                Text(
                    subtitle,
                    color = subtitleColor,
                    maxLines = 1,
                    style = typography.caption
                )
            }

            // The size14 inset lines the title up with the header's gap, and text past maxLines
            // ends in an ellipsis.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensions.size14)
                    .padding(top = dimensions.itemSpacing),
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = typography.body
            )

            Spacer(Modifier.height(dimensions.bottomSpacing))

            // The divider keeps the same size14 inset, so it starts under the text, not under the
            // icon.
            if (showDivider) {
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = dimensions.size14)
                )
            }
        }
    }
}
