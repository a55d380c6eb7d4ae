/*
 * Builds the centered start-chat block: a title, a start button, and the empty-chat state once
 * loading ends with no chats. The LazyItemScope receiver is unused in the body and only limits
 * where the section can be called.
 */
package app.chat3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat3.model.ChatItem
import app.compose.widgets.ActionButton
import app.theme.LocalDimensions
import app.theme.sectionBottomPadding
import app.theme.sectionVerticalPadding
import app.theme.LocalExtendedColors
import jaja.asda.co.uk.R

@Composable
fun LazyItemScope.ChatStartSection(
    isLoading: Boolean,
    canStartChat: Boolean,
    onStartChat: () -> Unit,
    chats: List<ChatItem>
) {
    val dimensions = LocalDimensions.current
    val extended = LocalExtendedColors.current

    // The paddings stack, so the bottom gets sectionBottomPadding plus sectionVerticalPadding and
    // the top gets only sectionVerticalPadding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensions.sectionBottomPadding)
            .padding(vertical = dimensions.sectionVerticalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.message_centre_start_chat_title),
            color = extended.primaryText
        )

        // Enabled only when not loading and canStartChat is true; for example, isLoading true
        // disables it regardless of canStartChat.
        ActionButton(
            onClick = onStartChat,
            text = stringResource(R.string.message_centre_start_chat_button),
            modifier = Modifier.padding(top = dimensions.size14),
            enabled = !isLoading && canStartChat
        )

        // The chats list is read only here, and while loading the hint stays hidden even with no
        // chats.
        if (chats.isEmpty() && !isLoading) {
            EmptyChatState(modifier = Modifier.padding(top = dimensions.size56))
        }
    }
}
