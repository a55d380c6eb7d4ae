package credit.limit;

import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.config2.ClientService;

import app.journey.webview.JourneyBridge;
import app.journey.webview.ZoralWebController;

/**
 * Controls the flow of the CLM WebView, overriding select methods in the super class.
 */
public final class ClmWebFlowController extends ZoralWebController {

    /**
     * This fixed name identifies the workflow to the super class.
     */
    @Override
    public final String getWorkflowName() {
        return "CLM_FlowController";
    }

    /**
     * Constructor.
     *
     * @param webView The WebView instance.
     * @param bridge The JS interface.
     * @param appConfig The client service configuration.
     * @param brand Passed on to the super class.
     * @param cookies A reference to the cookie manager [CookieManager].
     * @param storage A reference to the local storage [WebStorage].
     */
    public ClmWebFlowController(
            final WebView webView,
            final JourneyBridge bridge,
            final ClientService appConfig,
            final String brand,
            final CookieManager cookies,
            final WebStorage storage) {
        // All arguments go to the super class unchanged; only getWorkflowName differs from it.
        super(webView, bridge, appConfig, brand, cookies, storage);
    }
}
