/*
 * Reads the sub-options screen's argument back out of a navigation bundle and fails loudly when it
 * is absent.
 */
package jaja.co.uk.presentation.screens.liveChat.options.subOptions

import android.os.Bundle
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption

/** The arguments of liveChatSubOptionsAction: the chosen top-level option. */
data class LiveChatSubOptionsFragmentArgs(val option: LiveChatOption) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChatSubOptionsFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's LiveChatOption class.
            bundle.classLoader = LiveChatSubOptionsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            require(bundle.containsKey("option")) { "Required argument \"option\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val option = bundle.getParcelable<LiveChatOption>("option")
                ?: throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
            return LiveChatSubOptionsFragmentArgs(option)
        }
    }
}
