/*
 * Rebuilds the self-serve screen's single argument from a Bundle. It throws as soon as the
 * "option" entry is missing or null, or when its type cannot be stored in a Bundle.
 */
package jaja.co.uk.presentation.screens.liveChat.options.selfserve

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import java.io.Serializable

data class LiveChatSelfServeFragmentArgs(
    val option: LiveChatSubOption,
) {
    object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChatSelfServeFragmentArgs {
            // The class loader is set before reading so that the Parcelable entry can be
            // unmarshalled with this app's classes.
            bundle.classLoader = LiveChatSelfServeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("option")) {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LiveChatSubOption::class.java) && !Serializable::class.java.isAssignableFrom(LiveChatSubOption::class.java)) {
                // This branch depends only on the LiveChatSubOption class, not on the bundle's
                // contents, so it either always fires or never does.
                throw UnsupportedOperationException(LiveChatSubOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val option = bundle["option"] as LiveChatSubOption?
                    ?: throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
                return LiveChatSelfServeFragmentArgs(option)
            }
        }
    }
}
