/*
 * Builds section list rows. SectionIconItem lays out one full-width row: a caller-supplied leading
 * slot, a title with an optional info icon, an optional subtitle, a caller-supplied trailing slot
 * and a fixed end gap. SectionIconOnly draws a fixed-size icon that screen readers skip. Spacing,
 * colours and text styles all come from the theme accessors dimensions(), colors(),
 * extendedColors() and typography().
 */
package app.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors
import app.theme.dimensions
import app.theme.extendedColors
import app.theme.ic_placeholder
import app.theme.typography
import jaja.asda.co.uk.R

/**
 * The row responds to taps only when onClick is non-null. With null it shows no ripple, yet its
 * children still merge into one accessibility node. maxLines limits the title alone, and the
 * subtitle has no line limit.
 */
@Composable
fun SectionIconItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    onInfoClick: (() -> Unit)? = null,
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    leftIcon: @Composable () -> Unit,
    rightIcon: @Composable () -> Unit = {},
    maxLines: Int = 1
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leftIcon()

        // weight(1f) gives the text column all the width left after leftIcon and rightIcon. Long
        // titles then ellipsize instead of pushing the trailing slot off screen.
        Column(
            modifier = Modifier
                .padding(vertical = dimensions().size16)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = dimensions().size13)
                        .testTag("SectionIconItemTitle"),
                    text = title,
                    color = colors().titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = typography().body02
                )
                // The info icon is drawn only when icon is set. It is clickable whenever drawn,
                // and when onInfoClick is null a tap on it does nothing.
                if (icon != null) {
                    Icon(
                        modifier = Modifier
                            .padding(start = dimensions().size4)
                            .clickable(onClick = { if (onInfoClick != null) onInfoClick() })
                            .testTag("SectionIconItemInfoIcon"),
                        imageVector = icon,
                        contentDescription = stringResource(R.string.accessibility_section_item_info_icon),
                        tint = colors().iconTint,
                    )
                }
            }
            // The subtitle is omitted entirely when null, so a row without one keeps only the
            // title's height inside the 16 vertical padding.
            if (subtitle != null) {
                Text(
                    modifier = Modifier
                        .padding(start = dimensions().size13)
                        .testTag("SectionIconItemSubtitle"),
                    text = subtitle,
                    color = colors().subtitleText,
                    style = typography().caption01
                )
            }
        }
        rightIcon()
        // The trailing 16-wide spacer keeps rightIcon, or the text when that slot is empty, off
        // the row's end edge.
        Spacer(modifier = Modifier.width(dimensions().size16))
    }
}

/**
 * contentDescription is null, so accessibility services ignore this icon. It has 16 start padding
 * and a 24 square size.
 */
@Composable
fun SectionIconOnly(icon: ImageVector) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
            .padding(start = dimensions().size16)
            .size(dimensions().size24),
        tint = extendedColors().iconColor
    )
}

/**
 * This preview renders only the placeholder icon at size 24 in the extended icon colour.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewSectionIconItem() {
    Icon(
        imageVector = ic_placeholder(),
        contentDescription = null,
        modifier = Modifier.size(dimensions().size24),
        tint = extendedColors().iconColor
    )
}
