/*
 * Runs single sign-on in a WebView: it loads a fixed login address, shows a progress bar while a
 * page loads, and passes each loaded URL to SsoLoginViewModel to look for an authentication code.
 * The view model's LiveData outcomes then end the host activity. The URL observer uses the
 * lateinit client, so initViews must have run first.
 */
package jaja.co.uk.presentation.screens.login.sso

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import jaja.co.uk.databinding.FragmentSsoLoginBinding
import app.document.ui.BaseFragment
import app.login.sso.SsoLoginViewModel
import app.webview.PageWebViewClient
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewSSOLoginFragment : BaseFragment(), PageWebViewClient.PageListener {

    private val binding by viewBinding(FragmentSsoLoginBinding::bind)
    private lateinit var client: PageWebViewClient
    private val viewModel: SsoLoginViewModel by viewModel()

    public override fun getLayoutResId() = R.layout.fragment_sso_login

    override fun onPostViewCreated() {
        val urlLiveData = MutableLiveData<String>()
        with(viewModel.threatMetrixRepository) {
            setFirst {
            }
            setSecond {
            }
            setThird {
            }
        }
        // LiveData keeps this latest value, so the observer added on the next line still receives
        // the address once the view lifecycle has started.
        urlLiveData.postValue("https://login.example/login?client_id=YOUR_CLIENT_ID&request_origin=creditcard&method=authorization&redirect_uri=https://app.example/card/apps-post-login")
        urlLiveData.observe(viewLifecycleOwner) {
            setLoading(true)
            client.webView.loadUrl(it)
        }
        // A phone number moves the flow to the chat login screen under the "phone_number" extra,
        // and this activity then closes.
        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) { phoneNumber ->
            requireActivity().startActivityForResult(
                Intent(requireActivity(), SSOChatLoginActivity::class.java).putExtra(
                    "phone_number", phoneNumber
                ), 222
            )
            requireActivity().finish()
        }
        viewModel.loginFailed.observe(viewLifecycleOwner)
        {
            // Only a failed login sets result code 85, which the caller shows as an error;
            // otherwise the activity closes with the default canceled result.
            if (it) {
                requireActivity().setResult(85)
                requireActivity().finish()
            } else {
                requireActivity().finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        binding.webView.settings.javaScriptEnabled = true
        // The client reports page loads and failures back through onPageLoaded and onLoadFailed.
        client = PageWebViewClient(binding.webView, this)
    }

    override fun onPageLoaded(url: String) {
        setLoading(false)
        viewModel.checkAuthenticationCode(url)
    }

    override fun onLoadFailed() {
        requireActivity().finish()
    }

    /**
     * Shows exactly one of the WebView and the progress bar.
     */
    private fun setLoading(loading: Boolean) {
        binding.webView.isVisible = !loading
        binding.pbLoading.isVisible = loading
    }

    /**
     * The WebView is emptied and destroyed before the base class releases the view.
     */
    override fun onDestroyView() {
        binding.webView.run {
            clearCache(true)
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }

}
