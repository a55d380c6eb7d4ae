/*
 * Declares what a chat web bridge offers: building a WebView from a URL and data, exposing session
 * state, a message callback and teardown.
 */
package jaja.co.uk.presentation.screens.liveChat.chat;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LiveChatWebBridge {
    WebView createWebView(String url, String data);

    void destroy();

    LiveChatManager.ChatSession getState();

    void setMessageListener(Function1<? super String, Unit> listener);
}
