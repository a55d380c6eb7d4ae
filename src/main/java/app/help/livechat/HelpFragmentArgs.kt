/*
 * Rebuilds navigation arguments for the help screen from a bundle, leaving the preferences null
 * when the key is absent.
 */
package app.help.livechat

import android.os.Bundle
import jaja.co.uk.presentation.screens.more.help.HelpPreferences

data class HelpFragmentArgs(val helpPreferences: HelpPreferences? = null) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            // Set before reading the parcelable so the bundle can load its class.
            bundle.setClassLoader(HelpFragmentArgs::class.java.classLoader)
            val helpPreferences: HelpPreferences? =
                if (bundle.containsKey("helpPreferences")) bundle.getParcelable("helpPreferences") else null
            return HelpFragmentArgs(helpPreferences)
        }
    }
}
