/*
 * Forwards every parameter unchanged, by name, to ChatActionButton, so callers must supply each
 * value explicitly because this signature has no defaults.
 */
package app.chat3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

@Composable
fun ChatItemRowWrapper(
    title: String,
    subtitle: String,
    preview: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    highlighted: Boolean,
    unread: Boolean,
    pinned: Boolean,
    icon: Painter,
    iconTint: Color,
    elevation: Dp,
    titleColor: Color,
    previewColor: Color,
    borderWidth: Dp,
    unreadCount: Int,
    maxLines: Int
) {
    // Named arguments make the order here independent of ChatActionButton's parameters, but a new
    // parameter there can only be set through this wrapper once it is added to both the signature
    // and this call.
    ChatActionButton(
        title = title,
        subtitle = subtitle,
        preview = preview,
        onClick = onClick,
        modifier = modifier,
        highlighted = highlighted,
        unread = unread,
        pinned = pinned,
        icon = icon,
        iconTint = iconTint,
        elevation = elevation,
        titleColor = titleColor,
        previewColor = previewColor,
        borderWidth = borderWidth,
        unreadCount = unreadCount,
        maxLines = maxLines
    )
}
