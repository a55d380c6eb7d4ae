package app.compose.widgets

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration

/**
 * Markwon plugin that hands a tapped link to onLinkClick; without a callback Markwon's own link
 * handling stays.
 */
class LinkClickPlugin(private val onLinkClick: ((String) -> Unit)?) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        val callback = onLinkClick ?: return
        builder.linkResolver { _, link -> callback(link) }
    }
}
