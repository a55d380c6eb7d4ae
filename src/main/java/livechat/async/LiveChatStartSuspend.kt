/*
 * Creates a WebView through the cache from the ref's URL and the chat subject, then publishes it
 * through webViewLiveData.
 */
package livechat.async

import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatViewModel
import kotlin.jvm.internal.Ref

suspend fun LiveChatStartSuspend(viewModel: LiveChatViewModel, urlRef: Ref.ObjectRef<String>) {
        val webView = viewModel.webViewCache.createWebView(urlRef.element, viewModel.chatSubject)
        viewModel.webViewLiveData.value = webView
}
