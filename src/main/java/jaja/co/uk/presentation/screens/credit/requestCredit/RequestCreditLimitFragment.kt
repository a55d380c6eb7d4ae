/*
 * Runs the credit limit request journey inside a web view and answers the page's callbacks through
 * the WebViewBridge methods. initViews builds the ClmWebFlowController and asks the view model to
 * set up the process. The view model then supplies a token and the flow ids through LiveData, and
 * the observers forward them to the controller to start the workflow. Page-position callbacks
 * decide whether back or close leaves at once or asks for confirmation. A session timeout goes
 * through re-authorisation before the page is told to restart its timer.
 */
package jaja.co.uk.presentation.screens.credit.requestCredit

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import com.google.gson.JsonObject
import credit.limit.ClmWebFlowController
import credit.limit.CloseOrBackAction
import credit.limit.RequestCreditLimitViewModel
import credit.limit.WebViewBridge
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.launch
import app.menu.MenuItemModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.CloseToolbarAction
import app.journey.webview.JourneyWebFragment
import kotlin.properties.Delegates

// Request code used when re-authorising after a session timeout
private const val RC_REAUTHORISATION = 112

class RequestCreditLimitFragment :
    JourneyWebFragment(),
    WebViewBridge {
    val viewModel by viewModel<RequestCreditLimitViewModel>()
    /**
     * Assigned in initViews. The observers and onActivityResult all use it, so none of them may
     * run before initViews.
     */
    private lateinit var evaluator: ClmWebFlowController
    private var visibleToUser: Boolean = false
    /**
     * Every assignment pushes the new title to the activity. The initial empty value does not fire
     * the callback, and a null would become an empty title.
     */
    private var title: String? by Delegates.observable<String?>("") { _, _, newTitle ->
        setActivityTitle(newTitle.orEmpty(), true)
    }
    private var hidden: Boolean = false
    public override fun onPostViewCreated() {
        super.onPostViewCreated()
        viewModel
            .tokenLiveData
            .observe(viewLifecycleOwner) { token ->
                if (token != null) {
                    evaluator.updateAccessToken(token)
                }
            }
        viewModel
            .resultLiveData
            .observe(viewLifecycleOwner) { (flowId, clientId, hcpExternalId) ->
                evaluator.startWorkflow(flowId, clientId, hcpExternalId)
            }
    }
    /**
     * Back never leaves directly: it always returns false and leaves the decision to
     * showCancelDialog.
     */
    override fun shouldAllowBack(): Boolean {
        showCancelDialog()
        return false
    }
    override fun getBottomBarState(): MenuItemModel {
        // The close button skips the confirmation dialog and goes straight to the positive path.
        return CloseToolbarAction(
            requireContext(),
            action = ::onPositiveButtonClicked
        )
    }
    override fun initViews() {
        evaluator =
            ClmWebFlowController(
                binding
                    .wView,
                this,
                appConfig.value,
                downloadRepository
                    .value
                    .brandName,
                CookieManager.getInstance(),
                WebStorage.getInstance(),
            )
        // setupCLMProcess runs on mainScope. Its outcome comes back through resultLiveData, which
        // starts the workflow.
        with(viewModel) {
            mainScope.launch { setupCLMProcess() }
            startTimer()
        }
    }
    override fun onFinalPageChanged(isFinal: Boolean) {
        hidden = isFinal
    }
    private fun showCancelDialog() {
        // On the first or the final page the activity finishes with no prompt; on any page in
        // between the user must confirm.
        if (visibleToUser || hidden) {
            requireActivity().finish()
        } else {
            // Set before the dialog opens, so finishOnBack is true while it shows; choosing No
            // resets it to false.
            viewModel.finishOnBack = true
            getDialogsManager().showConfirmDialog(
                title = getString(R.string.manage_credit_limit_cancel_dialog_title),
                message = getString(R.string.manage_credit_limit_cancel_dialog_message),
                okBtnText = getString(R.string.general_yes),
                cancelText = getString(R.string.general_no),
                okClick = ::onPositiveButtonClicked,
                cancelClick = ::onNegativeButtonClicked,
            )
        }
    }
    private fun onNegativeButtonClicked() {
        viewModel.finishOnBack = false
    }
    private fun onPositiveButtonClicked() {
        viewModel.finishOnBack = true
        CloseOrBackAction(this)()
    }
    override fun onFirstPageChanged(isFirst: Boolean) {
        visibleToUser = isFirst
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful re-authorisation started by onSessionTimeout, with code 112, tells the
        // page to restart its session timer; a cancelled one sends nothing.
        if (RC_REAUTHORISATION == requestCode && Activity.RESULT_OK == resultCode) {
            evaluator.sendMessage(
                JsonObject().also {
                    it.addProperty(
                        "action",
                        "restartSessionTimeout",
                    )
                },
            )
            Logger.info("Zoral restartSessionTimeout")
        }
    }
    @JavascriptInterface
    override fun onJourneyTimeout(data: String) {
        Logger.info("CLM onJourneyTimeout")
    }
    @JavascriptInterface
    override fun onJourneyTimeoutFinish(data: String) {
        Logger.info("CLM onJourneyTimeoutFinish")
        // This and workflowRestart both reload the credit limit screen through the same navigation
        // action.
        navigateTo(R.id.reloadCreditLimitAction)
    }
    @JavascriptInterface
    override fun onWorkflowCompleted() {
        Logger.info("CLM onWorkflowCompleted")
    }
    @JavascriptInterface
    override fun onWorkflowFailed() {
        Logger.info("CLM onWorkflowFailed")
    }
    @JavascriptInterface
    override fun onSessionTimeout(data: String) {
        Logger.info("CLM onSessionTimeout")
        // Launched for a result with RC_REAUTHORISATION, so onActivityResult can recognise the
        // return and message the page.
        AuthorizationActivity.start(
            tgt = this,
            requestCode = RC_REAUTHORISATION,
            mode = AuthorizationActivity.Mode.AUTHORIZATION,
        )
    }
    @JavascriptInterface
    override fun workflowRestart(data: String) {
        Logger.info("CLM workflowRestart")
        navigateTo(R.id.reloadCreditLimitAction)
    }
    @JavascriptInterface
    override fun onWorkflowCompletedWithDenial() {
        Logger.info("CLM onWorkflowCompletedWithDenial")
    }
    @JavascriptInterface
    override fun onNavigate(data: String) = super<JourneyWebFragment>.onNavigate(data)
    public override fun onPageTitleChanged(title: String) {
        this.title = title
    }
}
