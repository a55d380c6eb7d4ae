package repository

import android.net.Uri

/**
 * Turns link strings into the Uri that intents carry.
 */
class IntentRepository {

    fun parseUri(uriString: String): Uri = Uri.parse(uriString)
}
