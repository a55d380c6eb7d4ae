/*
 * Returns a LazyListScope builder for the message centre list instead of emitting UI itself, so
 * nothing appears until a lazy list runs it. The start section always comes first. Then come an
 * ongoing-chats section and a history section. Each is added only when its list is non-empty, and
 * each ends with a spacer.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.help.model.ChatItem
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import jaja.asda.co.uk.R

/**
 * The message centre's list: the start-chat section, the running chats (a tap resumes one) and the
 * chat history, each section under its sticky header.
 */
fun ChatListContent(
    ongoingChatList: List<ChatItem>,
    chatHistoryList: List<ChatItem>,
    onResumeChatClicked: () -> Unit,
    onStartChatClicked: () -> Unit,
    isHistoryLoading: Boolean,
    isChatAvailable: Boolean,
    isLoading: Boolean,
): LazyListScope.() -> Unit = {
    item {
        // Loading shows while either the chat load or the history load runs; the section gets both
        // lists joined, ongoing chats first.
        ChatStartSection(
            isLoading = isLoading || isHistoryLoading,
            canStartChat = isChatAvailable,
            onStartChat = onStartChatClicked,
            chats = ongoingChatList + chatHistoryList
        )
    }
    if (ongoingChatList.isNotEmpty()) {
        MessageCentreContent.chatHistoryLastConversation(this)
        // Keys are chat ids, and Compose rejects duplicate keys in one lazy list, so an id must
        // not appear twice across both sections.
        items(ongoingChatList.size, key = { ongoingChatList[it].id }) { i ->
            ChatListItemsContent(i, ongoingChatList, onResumeChatClicked)
        }
        MessageCentreContent.spacerItem(this)
    }
    if (chatHistoryList.isNotEmpty()) {
        MessageCentreContent.chatHistoryHeader(this)
        items(chatHistoryList.size, key = { chatHistoryList[it].id }) { i ->
            val chat = chatHistoryList[i]
            // pinned is true for every row but the last: with three chats, rows 0 and 1 get it and
            // row 2 does not. A null title falls back to the in-progress string.
            ChatItemRowWrapper(
                title = chat.title ?: stringResource(id = R.string.chat_in_progress),
                subtitle = chat.subtitle,
                preview = chat.preview,
                onClick = {},
                modifier = Modifier,
                highlighted = false,
                unread = false,
                pinned = i < chatHistoryList.lastIndex,
                icon = painterResource(id = R.drawable.ic_support_chat),
                iconTint = LocalExtendedColors.current.secondaryTint,
                elevation = LocalDimensions.current.size4,
                titleColor = LocalExtendedColors.current.primaryText,
                previewColor = LocalExtendedColors.current.secondaryText,
                borderWidth = LocalDimensions.current.size1,
                unreadCount = 1,
                maxLines = 1
            )
        }
        MessageCentreContent.spacerItem(this)
    }
}
