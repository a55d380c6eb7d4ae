package bravoza2

import android.os.Bundle

/** The consent set-up chat's arguments: the consent to set up and where the third party waits for the answer. */
data class ChatFragmentArgs(
    val consentId: String,
    val callbackUrl: String?
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            require(bundle.containsKey("consentId")) { "Required argument \"consentId\" is missing and does not have an android:defaultValue" }
            val consentId = bundle.getString("consentId")
                ?: throw IllegalArgumentException("Argument \"consentId\" is marked as non-null but was passed a null value.")
            require(bundle.containsKey("callbackUrl")) { "Required argument \"callbackUrl\" is missing and does not have an android:defaultValue" }
            return ChatFragmentArgs(consentId, bundle.getString("callbackUrl"))
        }
    }
}
