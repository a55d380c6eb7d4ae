package com.garsavex.sdk.views.intro.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.garsavex.sdk.internal.InternalWebViewBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.SimpleAnimatorListener
import com.garsavex.sdk.internal.StringProvider
import com.garsavex.sdk.internal.colorInt
import com.garsavex.sdk.internal.dimenPixelSize
import com.garsavex.sdk.internal.inflater

import jaja.asda.co.uk.R

/**
 * Panel with a close button and a WebView for a terms URL.
 *
 * Slides in and fades to opaque. The close button notifies the [Listener].
 */
internal class InternalWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated before init runs, so the binding's views come first in the vertical layout and the
     * WebView added later goes below them.
     */
    val binding = InternalWebViewBinding.inflate(inflater(), this)

    private var webView: WebView? = null
    var listener: Listener? = null

    init {
        orientation = VERTICAL
        val margin = context.dimenPixelSize(R.dimen.vrff_margin_l)
        setPadding(margin, margin, margin, margin)
        setBackgroundColor(context.colorInt(R.color.vrffWhite))
    }

    /** Applies localized strings. Sets the close button content description. */
    fun applyStrings(strings: StringProvider) {
        val closeButton: View = binding.closeButton
        closeButton.contentDescription = strings.closeButtonDescription()
        closeButton.setOnClickListener {
            listener?.onCloseRequested()
        }
    }

    /** Makes the view visible, without animation when the resources provider disables it. */
    fun animateIn(resourcesProvider: ResourcesProvider) {
        if (resourcesProvider.isAnimationDisabled()) {
            visibility = View.VISIBLE
        } else {
            // Animates from the current translation and alpha, so the slid-out start state has to
            // come from animateOut or elsewhere. setListener replaces the listener on the shared
            // animator, so a pending animateOut never reaches its GONE step.
            animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(object : SimpleAnimatorListener() {

                    override fun onAnimationStart(animation: Animator) {
                        // Visible from the first frame so the slide and fade can be seen.
                        visibility = View.VISIBLE
                    }
                })
        }
    }

    /** Hides the view once it has slid out, without animation when the resources provider disables it. */
    fun animateOut(resourcesProvider: ResourcesProvider) {
        if (resourcesProvider.isAnimationDisabled()) {
            visibility = View.GONE
        } else {
            animate()
                .translationY(height.toFloat())
                .alpha(0f)
                .setListener(object : SimpleAnimatorListener() {

                    // GONE is set only after the slide finishes; setting it earlier would hide the
                    // motion.
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }
                })
        }
    }

    /** Loads the given URL into the embedded WebView, creating and adding the WebView on first call. */
    fun loadTermsUrl(tosUrl: String) {
        // The WebView is created once and reused by later calls, which only load a new URL.
        if (webView == null) {
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                // The default WebViewClient keeps link navigation inside this WebView rather than
                // handing it to another app.
                webViewClient = WebViewClient()
            }
            addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        webView?.loadUrl(tosUrl)
    }

    interface Listener {
        fun onCloseRequested()
    }
}
