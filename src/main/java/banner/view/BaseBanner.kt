package banner.view

import android.content.Context
import android.widget.FrameLayout
import app.banners2.BannerState

/**
 * A home-screen banner view: the [BannerState] it shows, handed to the home screen when tapped.
 */
open class BaseBanner(context: Context, val banner: BannerState) : FrameLayout(context)
