/*
 * Holds two WebView references, root and webView, stored exactly as passed. getRoot returns root,
 * and code that loads content can reach the web view through either field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WebViewsBinding implements ViewBinding {
    @NonNull
    public final WebView root;
    @NonNull
    public final WebView webView;

    public WebViewsBinding(@NonNull WebView rootView,
                           @NonNull WebView webView) {
        this.root = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
