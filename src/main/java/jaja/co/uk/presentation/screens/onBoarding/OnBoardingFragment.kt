/*
 * Runs the onboarding journey in a WebView that ZoralWebController drives. initWebView creates the
 * controller and starts the view model's workflow. onPostViewCreated then forwards each token and
 * workflow-parameter update into the controller. The page reports back through the
 * @JavascriptInterface methods, which WebView calls off the main thread, so their UI work is
 * posted with runOnUiThread. The end of the journey is reported to the parent as an
 * ACTION_NBO_FINISHED fragment result. Back navigation is blocked behind an abort dialog until the
 * page enables it.
 */
package jaja.co.uk.presentation.screens.onBoarding

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.gson.JsonObject
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.onBoarding.createPin.CreatePinActivity
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingActivity
import jaja.co.uk.util.logging.Logger
import app.journey.webview.JourneyWebFragment
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import onboarding.AbortDialogAction
import onboarding.OnBoardingResultHandler
import carddetails.CardDetailsViewModel
import onboarding.WebJourneyCallbacks
import onboarding.OnBoardingWebController as ZoralWebController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction

class OnBoardingFragment : JourneyWebFragment(), WebJourneyCallbacks  {
    /**
     * This is set only in initWebView. The observers, the launchers and the JS callbacks all use
     * it, and any use before initWebView throws UninitializedPropertyAccessException.
     */
    lateinit var evaluator: ZoralWebController

    /**
     * Stays false until the page calls setBackEnabled(true), so back presses show the abort dialog
     * by default.
     */
    private var backEnabled: Boolean = false
    /**
     * It is lazy, so the arguments are parsed on first use, when they exist. fromBundle throws if
     * token or startFromScratch is missing.
     */
    private val args: OnBoardingFragmentArgs by lazy {
        OnBoardingFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * The view model receives the token, the start-from-scratch flag and the card option as Koin
     * parameters, in that order.
     */
    private val viewModel: CardDetailsViewModel by viewModel {
        parametersOf(args.token, args.startFromScratch, args.cardOption)
    }

    /**
     * Every assignment, including one that repeats the current value, pushes the title to the
     * activity.
     */
    override var title: String by Delegates.observable("") { _, _, title ->
        setActivityTitle(title, true)
    }

    /**
     * A null result, such as a cancelled PIN screen, sends nothing. Otherwise the unscrambled PIN
     * goes to the page as type PIN. Registration has to happen during construction, which is why
     * this is a field initializer.
     */
    private val pinLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(CreatePinActivity.PinCodeResultContract()) { result ->
        result?.unscramble { pin ->
            evaluator.sendPinCode(
                type = PIN_CODE_TYPE_PIN,
                code = pin
            )
        }
    }

    private val onBoardingLauncher: ActivityResultLauncher<OnBoardingCardOption> =
        registerForActivityResult(StartOnBoardingActivity.StartOnBoardingContract(), OnBoardingResultHandler(this))

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        // Null tokens are skipped, so the controller keeps its last token.
        viewModel.accessTokens.observe(viewLifecycleOwner) { token ->
            if (token != null) {
                evaluator.updateAccessToken(token)
            }
        }
        // Each emission starts a workflow, so a repeated emission starts it again.
        viewModel.workflowParams.observe(viewLifecycleOwner) { (assessmentId, sessionKey, parameters) ->
            evaluator.startWorkflow(assessmentId, sessionKey, parameters)
        }
    }

    override fun closeActivity() {
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    /**
     * shouldAllowBack returns this value. While back is disabled, it shows the abort dialog and
     * reports false, so the press is not allowed to proceed.
     */
    override fun handleBackPress(): Boolean {
        if (!backEnabled) {
            showAbortDialog()
            return false
        }
        return true
    }

    override fun createHeader(): MenuItemModel =
        LogoutToolbarAction(requireContext()) { logOut() }

    override fun createFooter(): MenuItemModel =
        HelpToolbarAction(requireContext()) { gotoHelp() }

    /**
     * The controller must exist before initWorkFlow, because the workflowParams and token
     * observers call into it.
     */
    override fun initWebView() {
        evaluator = ZoralWebController(
            binding.wView,
            this,
            appConfig.value,
            downloadRepository.value.appBrand,
            CookieManager.getInstance(),
            WebStorage.getInstance()
        )
        viewModel.initWorkFlow()
    }

    /**
     * The next four overrides only route the base class hooks to the methods above.
     */
    override fun initViews() = initWebView()

    override fun onAttachReady() = closeActivity()

    override fun getTopBarState(): MenuItemModel = createHeader()

    override fun getBottomBarState(): MenuItemModel = createFooter()

    override fun shouldAllowBack(): Boolean = handleBackPress()

    override fun onPageTitleChanged(title: String) {
        this.title = title
    }

    override fun onFirstPageChanged(isFirst: Boolean) = Unit

    override fun onFinalPageChanged(isFinal: Boolean) = Unit

    override fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    fun showAbortDialog() {
        getDialogsManager().showConfirmDialog(
            getString(R.string.start_on_boarding_dialog_abort_title),
            getString(R.string.start_on_boarding_dialog_abort_message_progress_saved),
            getString(R.string.general_yes),
            getString(R.string.general_no),
            AbortDialogAction(this),
            null
        )
    }

    @JavascriptInterface
    override fun getCode(code: String, type: String) {
        Logger.info("NBO getCode")

        // Encryption runs in a coroutine, and the page receives, for example,
        // {"action":"setPinCode","payload":{"type":type,"code":encrypted}}. The raw code is never
        // sent.
        scope.launch {
            val encoded = viewModel.encryptUseCase(code)
            val json = JsonObject().apply {
                addProperty("action", "setPinCode")
                add("payload", JsonObject().apply {
                    addProperty("type", type)
                    addProperty("code", encoded)
                })
            }
            evaluator.sendMessage(json)
        }
    }

    override fun onLoadingChanged(loading: Boolean) = Unit

    @JavascriptInterface
    override fun onJourneyTimeout(data: String) {
        Logger.info("NBO onJourneyTimeout")
    }

    @JavascriptInterface
    override fun onJourneyTimeoutFinish(data: String) {
        Logger.info("NBO onJourneyTimeoutFinish")

        // If the fragment is detached, activity is null and neither the dialog nor the result is
        // delivered.
        activity?.runOnUiThread {
            showJourneyTimeoutDialog(isForgotten = true)
            this.setFragmentResult(ACTION_NBO_FINISHED, bundleOf(ACTION_NBO_FINISHED to false))
        }
    }

    @JavascriptInterface
    override fun onPinCodeRequest() {
        Logger.info("NBO onPinCodeRequest")
        activity?.runOnUiThread {
            // The launcher is triggered on the main thread because this callback arrives on a
            // WebView thread.
            pinLauncher.launch(Unit)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's history goes into the fragment's bundle, and onViewStateRestored reads it
        // back.
        binding.wView.saveState(outState)
    }

    @JavascriptInterface
    override fun onSessionTimeout(data: String) {
        Logger.info("NBO onSessionTimeout")
    }

    @JavascriptInterface
    override fun onSessionTimeoutFinish(data: String) {
        Logger.info("NBO onSessionTimeoutFinish")

        activity?.runOnUiThread {
            showUserLogoutDialog()
            this.setFragmentResult(ACTION_NBO_FINISHED, bundleOf(ACTION_NBO_FINISHED to false))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On first creation the bundle is null and nothing is restored.
        savedInstanceState?.let { binding.wView.restoreState(it) }
    }

    @JavascriptInterface
    override fun onWorkflowCompleted() {
        Logger.info("NBO onWorkflowCompleted")

        activity?.runOnUiThread {
            // The result is true only for ASDA_SELECT. For example, a DEFAULT or ASDA_MONEY
            // completion sends false, which is the same value as a failure or a timeout.
            this.setFragmentResult(ACTION_NBO_FINISHED, bundleOf(ACTION_NBO_FINISHED to (args.cardOption == OnBoardingCardOption.ASDA_SELECT)))
        }
    }

    @JavascriptInterface
    override fun onWorkflowFailed() {
        Logger.info("NBO onWorkflowFailed")

        activity?.runOnUiThread {
            this.setFragmentResult(ACTION_NBO_FINISHED, bundleOf(ACTION_NBO_FINISHED to false))
        }
    }

}
