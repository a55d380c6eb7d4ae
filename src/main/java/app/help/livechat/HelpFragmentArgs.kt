package app.help.livechat

import jaja.co.uk.presentation.screens.more.help.HelpPreferences

/**
 * Preferences are optional, and null is the default when none are passed.
 */
data class HelpFragmentArgs(val helpPreferences: HelpPreferences? = null)
