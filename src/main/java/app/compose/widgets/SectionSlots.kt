/*
 * Compose pieces for section rows, buttons and a tooltip, styled through the theme's dimensions(),
 * colors(), extendedColors() and typography(). SectionIconItem stacks an icon-and-text row over a
 * content slot. That row holds the caller's icon slot, a one-line title with an optional info
 * icon, and an optional subtitle. SectionIconOnly draws a padded, tinted icon fit for that slot.
 * ButtonFullWidth and the buttonText ActionButton only set width, colours and padding before
 * passing on to the text-named ActionButton. Banner shows styled text in a focusable Popup.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.theme.colors
import app.theme.dimensions
import app.theme.extendedColors
import app.theme.typography
import jaja.asda.co.uk.R

/**
 * A section row whose leading icon, info icon and trailing content are slots: the row takes taps
 * only when clickAction is set, the info icon only when infoIcon is given.
 */
@Composable
fun SectionIconItem(
    modifier: Modifier = Modifier,
    clickAction: (() -> Unit)?,
    infoClickAction: (() -> Unit)? = null,
    title: String,
    subTitle: String? = null,
    infoIcon: Painter? = null,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // clickable is added only when clickAction is non-null, so a row without an action takes no
    // taps, shows no ripple and gets no click semantics.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (clickAction != null) Modifier.clickable(onClick = clickAction) else Modifier)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            // weight(1f) gives the text column the width left after the icon slot, so a long title
            // ellipsizes on its one line instead of pushing out of the row.
            Column(modifier = Modifier.padding(vertical = dimensions().size16).weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The test tags on title, info icon and subtitle let UI tests find each part.
                    Text(
                        modifier = Modifier.padding(start = dimensions().size13).testTag("SectionIconItemTitle"),
                        text = title,
                        color = colors().titleText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography().body02
                    )
                    // The info icon is drawn and clickable whenever infoIcon is given; with
                    // infoClickAction null a tap on it does nothing.
                    if (infoIcon != null) {
                        Icon(
                            modifier = Modifier
                                .padding(start = dimensions().size4)
                                .clickable(onClick = { infoClickAction?.invoke() })
                                .testTag("SectionIconItemInfoIcon"),
                            painter = infoIcon,
                            contentDescription = stringResource(R.string.accessibility_section_item_info_icon),
                            tint = colors().iconTint,
                        )
                    }
                }
                // A null subTitle adds no line, while an empty string still adds an empty Text
                // with its padding.
                if (subTitle != null) {
                    Text(
                        modifier = Modifier.padding(start = dimensions().size13).testTag("SectionIconItemSubtitle"),
                        text = subTitle,
                        color = colors().subtitleText,
                        style = typography().caption01
                    )
                }
            }
        }
        // The content slot sits below the whole icon-and-text row, padded by size16 on both sides;
        // it is inside the clickable Column, so the row's click area covers it too.
        Row(modifier = Modifier.padding(horizontal = dimensions().size16)) {
            content()
        }
    }
}

/** The leading icon of a section row, drawn from a painter. */
@Composable
fun SectionIconOnly(iconRes: Painter) {
    // contentDescription null keeps screen readers from announcing this icon, and the tint comes
    // from extendedColors rather than colors().
    Icon(
        painter = iconRes,
        contentDescription = null,
        modifier = Modifier
            .padding(start = dimensions().size16)
            .size(dimensions().size24),
        tint = extendedColors().iconColor
    )
}

/** [ActionButton] spread over the full width, in the given colours. */
@Composable
fun ButtonFullWidth(
    onClick: () -> Unit,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    contentPadding: PaddingValues,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier; in Compose the earlier size modifier
    // wins, so a fixed width the caller set first is kept.
    ActionButton(
        onClick = onClick,
        text = text,
        modifier = modifier.fillMaxWidth(),
        containerColor = backgroundColor,
        contentColor = textColor,
        contentPadding = contentPadding,
        enabled = enabled,
    )
}

/** [ActionButton] with its label as buttonText, over the full width when fullWidth is set. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    buttonText: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    fullWidth: Boolean,
) {
    // This resolves to the text-named ActionButton overload, not to itself; colours and enabled
    // are left at that overload's defaults.
    ActionButton(
        onClick = onClick,
        text = buttonText,
        modifier = if (fullWidth) modifier.fillMaxWidth() else modifier,
        contentPadding = contentPadding,
    )
}

/**
 * A tooltip banner in a popup, placed by alignment and offset (pixels) from its parent. A tap on
 * the text calls onClickAction; a tap outside or back calls onDismiss.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    bannerText: String,
    offsetY: Int = 0,
    offsetX: Int = 0,
    alignment: app.ui.Alignment = app.ui.Alignment.Default,
    onDismiss: () -> Unit,
    onClickAction: () -> Unit,
    cornerRadius: Int = 4,
) {
    // focusable = true makes the popup take focus and receive back presses; alignment.value
    // unwraps the app's Alignment into the Compose one Popup takes.
    Popup(
        alignment = alignment.value,
        offset = IntOffset(offsetX, offsetY),
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        // The background is applied before clickable and padding, so the rounded fill and the tap
        // target both cover the padded area; cornerRadius 4 becomes 4.dp, and text past five lines
        // is cut.
        Text(
            text = bannerText,
            modifier = modifier
                .background(colors().bannerBackground, RoundedCornerShape(cornerRadius.dp))
                .clickable(onClick = onClickAction)
                .padding(dimensions().size12),
            color = colors().bannerText,
            style = typography().body02,
            maxLines = 5,
        )
    }
}
