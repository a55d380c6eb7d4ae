package app.repayment2

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.google.gson.internal.c_2
import databinding.FragmentRepaymentBinding
import jaja.asda.co.uk.R
import app.document.ui.BaseFragment
import app.webview.PageWebViewClient

abstract class RepaymentFragment : BaseFragment(), PageWebViewClient.PageListener {

    private val binding: FragmentRepaymentBinding by c_2.I(this, FragmentRepaymentBinding::bind)

    private var jsBridge: PageWebViewClient? = null

    override fun getLayoutResId() = R.layout.fragment_repayment

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        binding.webView.settings.javaScriptEnabled = true
        jsBridge = PageWebViewClient(binding.webView, this)
    }

    /**
     * The WebView and progress bar always have opposite visibility.
     */
    fun showLoading(loading : Boolean) {
        binding.webView.isVisible = !loading
        binding.pbLoading.isVisible = loading
    }

    override fun onDestroyView() {
        // Cache and history are cleared before destroy(), because the WebView must not be used
        // after it is destroyed. This runs before super.onDestroyView().
        with(binding.webView) {
            clearCache(true)
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }
}
