/*
 * Shows the customer migration web page in a CommonWebView and turns events sent by the page into
 * native navigation. Page-start, progress and page-finish callbacks drive a progress bar. A back
 * press first walks the web history and is allowed only when none remains. Loads of the contact
 * and FAQ help paths are refused inside the web view, while the page's faq and help events open
 * native screens. The login and migrationCompleted events both start the extended login chat and
 * close the host activity. The web view is cleared and destroyed before the base view teardown.
 */
package jaja.co.uk.presentation.screens.discover.customerMigration

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.ApiClient
import app.document.ui.BaseFragment
import app.ui.text.setGoneOrInvisible
import app.ui.text.show
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import app.databinding.FragmentCustomerMigrationBinding
import jaja.co.uk.presentation.common.widgets.CommonWebView
import jaja.co.uk.presentation.screens.faq.FaqActivity
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import org.koin.android.ext.android.inject

class CustomerMigrationFragment : BaseFragment(), CommonWebView.WebViewListener {
    override fun getLayoutResId(): Int = R.layout.fragment_customer_migration

    // Returns false when the web view handled the back press itself
    override fun shouldAllowBack(): Boolean {
        return if (binding.wView.canGoBack()) {
            binding.wView.goBack()
            false
        } else true
    }

    private val migrationService: ApiClient by inject()

    companion object {
        // Compared by exact path only, so the host and query are ignored: /help/faq?x=1 matches,
        // but /help/faq/ does not.
        private val BLOCKED_PATHS = arrayOf("/help/contact", "/help/faq")
    }

    private val binding: FragmentCustomerMigrationBinding by viewBinding(
        FragmentCustomerMigrationBinding::bind
    )

    /**
     * Built with the fragment but only touches binding inside callbacks, which fire after the view
     * exists.
     */
    private val webClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Hides the bar when the page finishes and leaves it set to full.
            binding.progressBar.setGoneOrInvisible(true)
            binding.progressBar.progress = 100
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new page shows the bar again and resets it to 0, so a navigation never starts
            // from the previous page's value.
            binding.progressBar.show()
            binding.progressBar.progress = 0
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true cancels the load and keeps the current page. A null request or URL
            // falls back to "", which is not listed, so the default handling applies.
            return if ((request?.url?.path ?: "") in BLOCKED_PATHS) {
                true
            } else super.shouldOverrideUrlLoading(view, request)
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The web view reports newProgress from 0 to 100, which is copied straight into the
            // bar.
            binding.progressBar.progress = newProgress
        }
    }

    override fun initViews() {
        // Clients and the listener are attached before loadUrl, so callbacks for the first page
        // reach them.
        binding.wView.apply {
            setWebChromeClient(chromeClient)
            setWebViewClient(webClient)
            setWebViewListener(this@CustomerMigrationFragment)
        }
        migrationService.let { url ->
            binding.wView.loadUrl("https://migration.example/")
        }

    }

    // Handles events sent by the migration web page
    override fun onWebEvent(event: String) {
        // Unlisted event names fall through and do nothing.
        when (event) {
            "login" -> {
                ExtendedLoginChatActivity.Launcher.start(this)
                // Finishing the host means back from the chat screen does not return to the
                // migration page.
                requireActivity().finish()
            }
            "migrationCompleted" -> {
                ExtendedLoginChatActivity.Launcher.start(this)
                requireActivity().finish()
            }
            "faq" -> {
                val context = requireContext()
                // Opens the FAQ screen over this one without finishing it, so back returns to the
                // web page.
                context.startActivity(Intent(context, FaqActivity::class.java))
            }
            "help" -> {
                HelpActivity.Launcher.start(requireContext(), HelpPreferences())
            }
        }
    }

    override fun onDestroyView() {
        binding.wView.apply {
            // Passing true also clears the cached files on disk, not only the in-memory cache.
            clearCache(true)
            clearHistory()
            // Runs before super.onDestroyView while binding is still reachable; the web view
            // cannot be used after destroy.
            destroy()
        }

        super.onDestroyView()
    }
}
