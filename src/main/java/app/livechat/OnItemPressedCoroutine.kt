package app.livechat

import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption

/** A pressed sub-option row: self-serve or a chat titled [chatTitle], as the view model decides. */
suspend fun OnItemPressedCoroutine(option: LiveChatSubOption, viewModel: LiveChatSubOptionsViewModel, chatTitle: String) {
    viewModel.onItemPressed(option, chatTitle).join()
}
