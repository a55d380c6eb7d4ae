/*
 * Shows a single banner read from its arguments and reports taps on it to a parent fragment that
 * implements OnBannerActionListener. The banner is decoded lazily, so the arguments must be set
 * before initViews first reads it, as CardBannerAdapter does when it creates the fragment.
 */
package app.banner.model

import android.os.Build
import app.document.ui.BaseFragment
import app.databinding.FragmentCardBannerBinding
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setVisible
import app.banner.model.CardBannerType as CardBanner
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R

class CardBannerFragment : BaseFragment() {

    companion object {
        const val EXTRA_BANNER = "banner"
    }

    /**
     * If the argument is missing or is not a banner, both branches give null and the outer cast
     * throws.
     */
    private val banner: CardBanner by lazy {
        requireArguments().run {
            // The typed getter is only available from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(EXTRA_BANNER, CardBanner::class.java)
            } else {
                getSerializable(EXTRA_BANNER) as? CardBanner
            }
        } as CardBanner
    }

    private val binding: FragmentCardBannerBinding by viewBinding(CardBannerBinder)

    override fun getLayoutResId(): Int = R.layout.fragment_card_banner

    override fun initViews() {
        binding.ivBannerImage.apply {
            setImageResource(banner.imageResourceId)
        }

        binding.tvBannerHeading.setText(banner.headerResourceId)

        // When there is no body resource, the body text is hidden rather than left empty.
        banner.bodyResourceId?.let { binding.tvBannerBody.setText(it) } ?: binding.tvBannerBody.setVisible(false)

        // Taps are ignored when the parent fragment does not implement the listener.
        view?.setDebouncedClickListener {
            when (val parent = parentFragment) {
                is OnBannerActionListener -> parent.onBannerClicked(banner)
                else -> return@setDebouncedClickListener
            }
        }
    }

    fun interface OnBannerActionListener {
        fun onBannerClicked(bannerType: CardBanner)
    }

}
