/*
 * Renders the chat at index i as a ChatActionButton with fixed highlight and unread flags, using
 * defaults for all arguments not passed.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat3.model.ChatItem
import app.theme.LocalExtendedColors
import jaja.asda.co.uk.R

@Composable
fun LazyItemScope.ChatListItemsContent(i: Int, list: List<ChatItem>, onChatClick: () -> Unit) {
    // Throws if i is outside the list.
    val chat = list[i]
    // A null title falls back to the in-progress chat string.
    val title = chat.title?: stringResource(id = R.string.chat_in_progress)
    val icon = painterResource(id = R.drawable.ic_support_chat)
    val extended = LocalExtendedColors.current

    // onChatClick takes no argument and cannot tell which chat was tapped. unreadCount is 2 for an
    // empty subtitle, otherwise 1.
    ChatActionButton(
        title = title,
        subtitle = chat.subtitle,
        preview = chat.preview,
        onClick = onChatClick,
        highlighted = true,
        unread = true,
        icon = icon,
        iconTint = extended.iconTint,
        previewColor = Color.Unspecified,
        unreadCount = if (chat.subtitle.isEmpty()) 2 else 1
    )
}
