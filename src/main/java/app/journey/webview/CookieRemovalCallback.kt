/*
 * Runs when cookie removal finishes, whatever its result, and then prepares the controller's
 * config and loads the journey page.
 */
package app.journey.webview

import android.webkit.ValueCallback

class CookieRemovalCallback(private val webController: ZoralWebController) : ValueCallback<Boolean>{

    override fun onReceiveValue(boolean: Boolean?) {
        webController.appConfig.prepareForLoad()
        webController.webView.loadUrl("https://journey-web.example/assets/zdj-mob/")
    }
}
