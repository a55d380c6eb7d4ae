/*
 * Renders each emitted sub-options value: the section hint becomes the title text, and the options
 * replace the adapter's items.
 */
package app.livechat

import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOptions
import jaja.co.uk.presentation.screens.liveChat.options.subOptions.LiveChatSubOptionsFragment
import kotlinx.coroutines.flow.FlowCollector

class SubOptionsCollector(private val fragment: LiveChatSubOptionsFragment) : FlowCollector<LiveChatSubOptions> {
    override suspend fun emit(value: LiveChatSubOptions) {
        fragment.binding.sectionTitle.text = value.sectionHint
        // Skipped when the adapter is null.
        fragment.adapter?.replaceItems(value.options)
    }
}
