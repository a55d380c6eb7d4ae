/*
 * Adds a cashback notification strip to the base home screen. When the header data carries a
 * redeemable cashback balance, the strip shows the formatted award balance, the status bar is
 * tinted and the collapsing header grows by the strip's height. Otherwise the strip is hidden and
 * the status bar goes back to transparent. Tapping the strip, or a banner whose state is a
 * cashback banner, opens the cashback website through an ACTION_VIEW intent. initViews must run
 * before renderBannerState, because the lateinit strip field is read there.
 */
package jaja.co.uk.presentation.screens.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.banners2.BannerState
import app.home.HomeHeader
import banner.view.BaseBanner
import com.google.android.material.appbar.AppBarLayout
import jaja.asda.co.uk.R

class HomeFragment : BaseHomeFragment() {

    private lateinit var bannerCashback: LinearLayout

    override fun initViews() {
        super.initViews()
        // The `!!` throws if the fragment has no view yet, so this lookup only works after the
        // view is created.
        bannerCashback = view?.findViewById<LinearLayout>(R.id.bannerCashback)!!
        bannerCashback.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(requireContext().getString(R.string.cashback_asda_website))
                )
            )
        }
    }

    override fun applyCollapsingHeight(data: HomeHeader) {
        val bannerHeightResource = data.nextRepayment.collapsedHeightRes()
        // A null cashbackInfo counts as not redeemable. For example, a 120px collapsed banner plus
        // a 40px cashback strip gives a 160px header.
        val collapsingHeight = if (data.cashbackInfo?.isRedeemable() == true) {
            val defaultBannerHeight = resources.getDimensionPixelSize(bannerHeightResource)
            val cashbackBannerHeight =
                resources.getDimensionPixelSize(R.dimen.home_cashback_notification_height)
            defaultBannerHeight + cashbackBannerHeight
        } else {
            resources.getDimensionPixelSize(bannerHeightResource)
        }
        val collapsingView = binding.root.findViewById<View>(R.id.collapsingView)
        // The cast requires collapsingView to be a direct child of an AppBarLayout. Assigning
        // layoutParams back is what makes the view request a new layout with the new height.
        val collapsingViewParams = collapsingView!!.layoutParams as AppBarLayout.LayoutParams
        collapsingViewParams.height = collapsingHeight
        collapsingView.layoutParams = collapsingViewParams
    }

    override fun renderBannerState(data: HomeHeader) {
        super.renderBannerState(data)
        // With no cashback info, the strip's visibility and the status bar colour are left as they
        // were.
        val cashbackBalance = data.cashbackInfo ?: return
        if (cashbackBalance.isRedeemable()) {
            setStatusBar(R.color.textMsRegister)
            bannerCashback.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.bannerCashbackTitle)?.text =
                requireContext().getString(
                    R.string.cashback_notification_message,
                    currencyFormatterDelegate.value.format(cashbackBalance.awardBalance)
                )
        } else {
            bannerCashback.visibility = View.GONE
            setStatusBar(R.color.colorTransparent)
        }
    }

    override fun onBannerClick(view: BaseBanner) = when {
        view.banner is BannerState.CashbackBanner -> startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(requireContext().getString(R.string.cashback_asda_website))
            )
        )
        else -> super.onBannerClick(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tint is reset here because it was set on the activity's window, so it would
        // otherwise stay after this view is gone.
        setStatusBar(R.color.colorTransparent)
    }

    /**
     * The translucent flag is cleared and the system-bar-backgrounds flag is added because
     * statusBarColor has no effect without them.
     */
    private fun setStatusBar(@ColorRes color: Int) = with(requireActivity().window) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(requireActivity(), color)
    }
}
