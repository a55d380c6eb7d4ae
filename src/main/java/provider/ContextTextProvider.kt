package provider

import android.content.Context
import app.crypto2.TripleCallback
import text.TextProvider

/**
 * The TextProvider that reads from the app's context.
 */
class ContextTextProvider(
    private val context: Context,
    private val callback: TripleCallback
) : TextProvider
