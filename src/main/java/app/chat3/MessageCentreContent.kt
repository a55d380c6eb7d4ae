/*
 * Holds ready-made Compose pieces for a message centre screen. The private lambdas render fixed
 * sample content: two action cards, an empty state, and a chat list given either empty lists or
 * generated items. The public values are LazyListScope extension lambdas, so a caller invokes them
 * inside a LazyColumn content block. Each one adds its own item or sticky header, and items appear
 * in the order the caller invokes them.
 */
package app.chat3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.chatmodel.ChatItem
import app.theme.dimens
import app.theme.extendedColors
import app.theme.typography
import app.theme.accentBackground
import app.theme.contentPadding
import app.theme.headerPadding
import app.theme.itemSpacing
import app.theme.labelText
import app.theme.neutralBackground
import app.theme.sectionLabel
import jaja.asda.co.uk.R
import java.util.Random

/**
 * Every member is a lambda value rather than a function, so callers pass or invoke them like
 * content blocks and nothing runs until they are composed.
 */
object MessageCentreContent {

    // Preview content: two sample action cards stacked in a column
    private val conversationCards: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize()) {
            // The unread, transparent card with a white-tinted drawable icon, dated 23/03/2023.
            ChatActionButton(
                title = "Card Activation",
                message = "Thank you for contact. We will analyse the data",
                date = "23/03/2023",
                onClick = {},
                transparent = true,
                unread = true,
                icon = ImageVector.vectorResource(R.drawable.ic_support_chat),
                backgroundColor = extendedColors.accentBackground,
                iconTint = Color.White
            )


            // This card differs from the first by being closed and read, with a Material Info
            // icon, 2.dp icon padding and zero elevation.
            ChatActionButton(
                title = "Direct Debit",
                message = "Thank you for contact. We will analyse the data",
                date = "19/03/2023",
                onClick = {},
                transparent = false,
                unread = false,
                closed = true,
                icon = Icons.Default.Info,
                backgroundColor = extendedColors.neutralBackground,
                iconPadding = 2.dp,
                iconTint = Color(0xFF667080),
                elevation = 0.dp
            )
        }
    }

    /**
     * The Column adds no layout of its own here; systemBarsPadding insets the empty state away
     * from the status and navigation bars.
     */
    private val addChatButton: @Composable () -> Unit = {
        Column {
            EmptyChatState(Modifier.systemBarsPadding())
        }
    }


    /**
     * The same ChatContent call as the preview below, but both list arguments are empty, so it
     * shows how the content renders with no items.
     */
    private val chatListPlaceholder: @Composable () -> Unit = {
        ChatContent(
            { },
            { },
            false,
            emptyList(),
            false,
            false,
            emptyList()
        )
    }

    /**
     * The second list is built inside the composable lambda, so each composition creates it again.
     * For index 0 the item gets reference "0", name "Chat 1" and date "1/05/2023".
     * Random().nextInt(100) gives 0 to 99, so the message text can change between compositions.
     */
    private val chatListPreview: @Composable () -> Unit = {
        ChatContent(
            { },
            { },
            false,
            listOf(
                ChatItem(
                    uniqueReference = "23123",
                    name = "Current chat",
                    date = "10/05/2023",
                    content = "Message "
                ),
                ChatItem(
                    uniqueReference = "123",
                    name = "Current chat",
                    date = "10/05/2023",
                    content = "Message "
                ),
                ChatItem(
                    uniqueReference = "32",
                    name = "Current chat",
                    date = "10/05/2023",
                    content = "Message "
                ),
                ChatItem(
                    uniqueReference = "223",
                    name = "Current chat",
                    date = "10/05/2023",
                    content = "Message "
                )
            ),
            false,
            false,
            List(8) { index: Int ->
                ChatItem(
                    uniqueReference = index.toString(),
                    name = "Chat ${index + 1}",
                    date = "${index + 1}/05/2023",
                    content = "Message number ${Random().nextInt(100)}"
                )
            }
        )
    }

    /**
     * stickyHeader is an experimental foundation API, so the opt-in is needed for this call to
     * compile.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val chatHistoryHeader: LazyListScope.() -> Unit = {
        stickyHeader {
            // The background paints the theme colour behind the label, so rows that scroll under
            // the pinned header stay hidden. Vertical and horizontal padding both use
            // contentPadding.
            Text(
                stringResource(R.string.message_centre_chat_history_label),
                Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colors.background,
                        shape = RectangleShape
                    )
                    .padding(vertical = dimens.contentPadding)
                    .padding(horizontal = dimens.contentPadding),
                color = extendedColors.labelText,
                style = typography.sectionLabel
            )
        }
    }

    /**
     * Adds exactly one non-sticky item of height itemSpacing, to separate sections in the list.
     */
    val spacerItem: LazyListScope.() -> Unit = {
        item {
            Spacer(Modifier.height(dimens.itemSpacing))
        }
    }

    /**
     * A second sticky header. When both headers are in the same list, this one pushes the history
     * header off as it reaches the top.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val chatHistoryLastConversation: LazyListScope.() -> Unit = {
        stickyHeader {
            // The background sits on the full-width Column rather than on the Text, so the opaque
            // strip spans the whole row while the label keeps its start-only indent.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colors.background,
                        shape = RectangleShape
                    ),
            ) {
                // The padding uses headerPadding vertically and is only at the start, unlike the
                // history header, which pads both sides with contentPadding.
                Text(
                    stringResource(R.string.message_centre_last_conversation_label),
                    Modifier
                        .padding(vertical = dimens.headerPadding)
                        .padding(start = dimens.contentPadding),
                    color = extendedColors.labelText,
                    style = typography.sectionLabel
                )
            }
        }
    }
}
