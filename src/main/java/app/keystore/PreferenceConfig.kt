package app.keystore

import android.content.Context

/**
 * Base of the preference-backed stores: the context and the name of their preferences file.
 */
abstract class PreferenceConfig(protected val context: Context, protected val name: String)
