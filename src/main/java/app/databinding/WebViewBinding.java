/*
 * Pairs a FrameLayout root with the WebView inside it, both given to the constructor, and getRoot
 * returns the frame.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
	public final FrameLayout root;
	public final WebView webView;

	public WebViewBinding(FrameLayout rootView, WebView webViewInsurance) {
		root = rootView;
		webView = webViewInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
