/*
 * Applies a new banner list to the card screen. It replaces the adapter's items wholesale, shows
 * the toolbar only when there is at least one banner, and shows its pager only when there are two
 * or more.
 */
package app.card3

import android.view.View
import app.banner.model.CardBannerType
import app.databinding.CardScreenBinding
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.util.logging.Logger

class CardBannersCoroutine(val fragment: CardFragment) : suspend (List<*>) -> Unit {

    override suspend fun invoke(banners: List<*>) {
        Logger.d("Updating card banners = $banners")
        with(fragment.cardBannerAdapter) {
            items.clear()
            // The cast is unchecked, so a wrong element type fails only when the adapter reads it.
            @Suppress("UNCHECKED_CAST") items.addAll(banners as List<CardBannerType>)
            notifyDataSetChanged()
        }

        // The !! throws if the binding is null, so this must run while the fragment's view exists.
        val binding = fragment.dataBinding!! as CardScreenBinding
        binding.toolbar.root.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        binding.toolbar.tlPager.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
    }

}
