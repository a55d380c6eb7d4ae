/*
 * Handles a self-serve event by passing the fragment a SelfServeNavAction built from the chosen
 * option.
 */
package app.livechat

import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import jaja.co.uk.presentation.screens.liveChat.options.subOptions.LiveChatSubOptionsFragment

class SelfServeActionObserver(private val fragment: LiveChatSubOptionsFragment) : suspend (LiveChatSubOption) -> Unit {
    override suspend fun invoke(option: LiveChatSubOption) {
        fragment.addDestinationListener(SelfServeNavAction(option))
    }
}
