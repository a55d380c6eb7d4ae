package inapp.listeners

import android.os.Bundle

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener

object HtmlInAppMessageListeners {

	@JvmStatic
	fun shouldOverrideUrlLoading(
		listener: IHtmlInAppMessageActionListener?,
		inAppMessage: IInAppMessage,
		url: String,
		queryBundle: Bundle
	): Boolean {
		return false
	}

	/**
	 * The click notification does nothing with the URL or its query bundle.
	 */
	@JvmStatic
	fun onUrlClicked(
		listener: IHtmlInAppMessageActionListener?,
		inAppMessage: IInAppMessage,
		url: String,
		queryBundle: Bundle
	) {
	}

	@JvmStatic
	fun shouldCloseOnUrl(
		listener: IHtmlInAppMessageActionListener?,
		inAppMessage: IInAppMessage,
		url: String,
		queryBundle: Bundle
	): Boolean {
		return false
	}

	@JvmStatic
	fun shouldHandleUrl(
		listener: IHtmlInAppMessageActionListener?,
		inAppMessage: IInAppMessage,
		url: String,
		queryBundle: Bundle
	): Boolean {
		return false
	}
}
