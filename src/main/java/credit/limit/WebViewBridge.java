/*
 * Callback surface for page JavaScript in a journey WebView: each method carries
 * @JavascriptInterface, which Android requires before a method of an object added with
 * addJavascriptInterface can be called from the page.
 */
package credit.limit;

import android.webkit.JavascriptInterface;

import app.journey.webview.JourneyBridge;

import org.json.JSONException;

public interface WebViewBridge extends JourneyBridge {

    @Override
    @JavascriptInterface
    void onFileDownload(String data);

    @Override
    @JavascriptInterface
    void onFileDownloadBase64(String data);

    @Override
    @JavascriptInterface
    void onJourneyTimeout(String data);

    @Override
    @JavascriptInterface
    void onJourneyTimeoutFinish(String data);

    @Override
    @JavascriptInterface
    void onNavigate(String data) throws JSONException;

    @Override
    @JavascriptInterface
    void onSessionTimeout(String data);

    @Override
    @JavascriptInterface
    void onWorkflowCompleted();

    @Override
    @JavascriptInterface
    void onWorkflowFailed();

    /**
     * Added beyond JourneyBridge, like onWorkflowCompletedWithDenial, so both are callable from
     * the page.
     */
    @JavascriptInterface
    void workflowRestart(String contextId);

    @JavascriptInterface
    void onWorkflowCompletedWithDenial();
}
