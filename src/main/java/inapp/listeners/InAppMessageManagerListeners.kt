package inapp.listeners

import android.view.View

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.support.BrazeFunctionNotImplemented
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

object InAppMessageManagerListeners {

	/**
	 * Called before display, but it neither vetoes nor changes the message.
	 */
	@JvmStatic
	fun beforeMessageDisplayed(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage
	) {
	}

	@JvmStatic
	fun beforeInAppMessageViewOpened(
		listener: IInAppMessageManagerListener?,
		inAppMessageView: View,
		inAppMessage: IInAppMessage
	) {
	}

	@JvmStatic
	fun afterInAppMessageViewOpened(
		listener: IInAppMessageManagerListener?,
		inAppMessageView: View,
		inAppMessage: IInAppMessage
	) {
	}

	@JvmStatic
	fun afterInAppMessageViewClosed(
		listener: IInAppMessageManagerListener?,
		inAppMessageView: View,
		inAppMessage: IInAppMessage
	) {
	}

	@JvmStatic
	fun onInAppMessageButtonClicked(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage,
		button: MessageButton
	): Boolean {
		// False means the button click is reported as not consumed here.
		return false
	}

	@JvmStatic
	@Throws(BrazeFunctionNotImplemented::class)
	fun onButtonClickWithCloser(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage,
		button: MessageButton,
		inAppMessageCloser: InAppMessageCloser?
	): Boolean {
		// Throws BrazeFunctionNotImplemented for any arguments, so no result is ever produced;
		// @Throws declares it for Java callers.
		throw BrazeFunctionNotImplemented
	}

	@JvmStatic
	fun onInAppMessageClicked(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage
	): Boolean {
		return false
	}

	@JvmStatic
	@Throws(BrazeFunctionNotImplemented::class)
	fun onInAppMessageClickedWithCloser(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage,
		inAppMessageCloser: InAppMessageCloser?
	): Boolean {
		// Same as the button variant: it always throws, and the closer is never used.
		throw BrazeFunctionNotImplemented
	}

	@JvmStatic
	fun onInAppMessageDismissed(
		listener: IInAppMessageManagerListener?,
		inAppMessage: IInAppMessage
	) {
	}


}
