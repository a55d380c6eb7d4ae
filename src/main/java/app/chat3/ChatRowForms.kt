package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors

/**
 * A chat row ([ChatActionButton]) in the form the list rows call it: [title] on top with the date
 * ([subtitle]) beside it, the last message ([preview]) below; [unread] marks the row with the
 * accent bar, [pinned] draws the divider under it, [unreadCount] is the title's line count.
 */
@Composable
fun ChatActionButton(
    icon: Painter,
    title: String,
    subtitle: String,
    preview: String?,
    onClick: () -> Unit,
    iconTint: Color,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    unread: Boolean = false,
    pinned: Boolean = false,
    elevation: Dp = LocalDimensions.current.size4,
    titleColor: Color = LocalExtendedColors.current.primaryText,
    previewColor: Color = LocalExtendedColors.current.secondaryText,
    borderWidth: Dp = 0.dp,
    unreadCount: Int = 1,
    maxLines: Int = 1,
) = ChatActionButton(
    label = title,
    title = preview.orEmpty(),
    subtitle = subtitle,
    onClick = onClick,
    modifier = modifier,
    highlighted = highlighted,
    showAvatar = unread,
    showDivider = pinned,
    painter = icon,
    tintColor = iconTint,
    iconSpacing = borderWidth,
    titleColor = titleColor,
    subtitleColor = previewColor,
    elevation = elevation,
    labelMaxLines = unreadCount,
    maxLines = maxLines
)

/**
 * A chat row in the form the message centre's previews call it: [title], the [date] beside it and
 * the [message] below, on [backgroundColor] unless [transparent]; a [closed] chat has no accent bar.
 */
@Composable
fun ChatActionButton(
    icon: ImageVector,
    title: String,
    message: String,
    date: String,
    onClick: () -> Unit,
    transparent: Boolean,
    unread: Boolean,
    backgroundColor: Color,
    iconTint: Color,
    closed: Boolean = false,
    iconPadding: Dp = 0.dp,
    elevation: Dp = LocalDimensions.current.size4,
) = ChatActionButton(
    label = title,
    title = message,
    subtitle = date,
    onClick = onClick,
    modifier = if (transparent) Modifier else Modifier.background(backgroundColor),
    highlighted = unread,
    showAvatar = !closed,
    painter = rememberVectorPainter(icon),
    tintColor = iconTint,
    iconSpacing = iconPadding,
    elevation = elevation
)

/** The row's icon: [painter] in [tint] at [size], [iconSpacing] before it and [spacing] after it. */
@Composable
fun TintedIcon(
    painter: Painter,
    modifier: Modifier,
    tint: Color,
    size: Dp,
    iconSpacing: Dp,
    spacing: Dp,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.padding(start = iconSpacing, end = spacing).size(size),
        tint = tint
    )
}
