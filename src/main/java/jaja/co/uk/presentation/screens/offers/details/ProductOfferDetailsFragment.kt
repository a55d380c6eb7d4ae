/*
 * Shows an offer's web page in a WebView. The offer comes from the "offer" argument, which
 * ProductOfferDetailsFragmentArgs parses lazily on first access. initViews enables JavaScript and
 * loads args.offer.url. The top bar shows a back action and the bottom bar is empty, and the
 * WebView is destroyed when the fragment's view is torn down.
 */
package jaja.co.uk.presentation.screens.offers.details

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentProductOfferDetailsBinding
import app.menu.MenuItemModel as ToolbarAction
import app.toolbar.BackToolbarAction
import app.toolbar.EmptyToolbarAction
import app.document.ui.BaseFragment

class ProductOfferDetailsFragment : BaseFragment() {

    private val binding by viewBinding(FragmentProductOfferDetailsBinding::bind)

    /**
     * Lazy parsing means a missing or null "offer" argument throws only when args is first read,
     * which happens in initViews.
     */
    private val args: ProductOfferDetailsFragmentArgs by lazy {
        ProductOfferDetailsFragmentArgs.fromBundle(requireArguments())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() = with(binding) {
        secondWebView.isVerticalScrollBarEnabled = false

        secondWebView.settings.javaScriptEnabled = true
        secondWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // Returning false lets this WebView load the clicked link itself instead of
                // passing it to another app.
                return false
            }
        }
        secondWebView.loadUrl(args.offer.url)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_product_offer_details

    override fun getTopBarState(): ToolbarAction = BackToolbarAction(requireActivity())

    override fun getBottomBarState(): ToolbarAction = EmptyToolbarAction()

    override fun onDestroyView() {
        // Frees the WebView's resources before the superclass finishes tearing down the view.
        binding.secondWebView.destroy()
        super.onDestroyView()
    }
}
