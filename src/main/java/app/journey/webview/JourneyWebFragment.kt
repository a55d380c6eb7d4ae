/*
 * Serves as the base screen for a web journey: it inflates the webview layout, acts as the page's
 * bridge and turns file-download requests from the page into shared files. Both download calls go
 * through runDebounced to the view model, which later publishes a file on fileLiveData. The
 * observer set up in onPostViewCreated passes each file to ShareUtils.shareFile. Timeout,
 * completion and failure handling are left to subclasses.
 */
package app.journey.webview

import android.webkit.JavascriptInterface
import app.config.ApiClient
import app.config2.ClientService
import app.document.ui.BaseFragment
import app.share.ShareUtils
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentWebviewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class JourneyWebFragment : BaseFragment(), JourneyBridge {

    /**
     * inject returns a Lazy holder, so these two fields give access to the services through
     * .value, not directly.
     */
    val appConfig = inject<ClientService>()
    val downloadRepository = inject<ApiClient>()
    private val viewModel by viewModel<ZoralExportDocumentViewModel>()
    val binding by viewBinding(FragmentWebviewBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_webview

    override fun onPostViewCreated() {
        // Observing with viewLifecycleOwner stops sharing once the fragment's view is destroyed,
        // even if the fragment itself lives on.
        viewModel.fileLiveData.observe(viewLifecycleOwner) {
            ShareUtils.shareFile(requireActivity(), it)
        }
    }

    @JavascriptInterface
    override fun onFileDownload(payload: String) {
        runDebounced { viewModel.exportURL(payload) }
    }

    @JavascriptInterface
    override fun onFileDownloadBase64(payload: String) {
        runDebounced { viewModel.exportBase64(payload) }
    }

    @JavascriptInterface
    abstract override fun onJourneyTimeout(data: String)

    @JavascriptInterface
    abstract override fun onJourneyTimeoutFinish(data: String)

    @JavascriptInterface
    abstract override fun onSessionTimeout(data: String)

    @JavascriptInterface
    abstract override fun onWorkflowCompleted()

    @JavascriptInterface
    abstract override fun onWorkflowFailed()
}
