/*
 * Base screen that hosts the repayment web page. initViews turns on JavaScript and wraps the web
 * view in a PageWebViewClient, with this fragment as listener. showLoading swaps the page for a
 * progress bar. Subclasses reach the page client through client, which they may read only after
 * initViews.
 */
package app.repayment2

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentRepaymentBinding
import jaja.asda.co.uk.R
import app.document.ui.BaseFragment
import app.webview.PageWebViewClient

abstract class RepaymentFragment : BaseFragment(), PageWebViewClient.PageListener {

    private val binding: FragmentRepaymentBinding by viewBinding(FragmentRepaymentBinding::bind)

    /**
     * Null until initViews runs. client reads it with !!, so a read before then throws.
     */
    private var jsBridge: PageWebViewClient? = null

    /** The page client set up in initViews. */
    protected val client: PageWebViewClient get() = jsBridge!!

    override fun getLayoutResId() = R.layout.fragment_repayment

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        binding.webView.settings.javaScriptEnabled = true
        jsBridge = PageWebViewClient(binding.webView, this)
    }

    fun showLoading(isLoading : Boolean) {
        // Exactly one of the page and the progress bar is visible.
        binding.webView.isVisible = !isLoading
        binding.pbLoading.isVisible = isLoading
    }

    fun onLoading(isLoading: Boolean) = showLoading(isLoading)

    /** Leaves the page for the screen below it. */
    fun navigateTo() {
        canNavigateUp()
    }

    /**
     * The web view is cleared and destroyed before the superclass tears the view down, while the
     * binding can still be used.
     */
    override fun onDestroyView() {
        with(binding.webView) {
            clearCache(true)
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }
}
