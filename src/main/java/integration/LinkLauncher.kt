/*
 * Opens a URI string as an ACTION_VIEW intent. The single injected Intent is rewritten in place on
 * every call, so concurrent callers share and overwrite it.
 */
package integration

import android.content.Context
import android.content.Intent

import launcher.IntentLauncher

import repository.IntentRepository

class LinkLauncher(
	val navigator: IntentLauncher,
	val uriValidator: IntentRepository,
	val intent: Intent
) {

	val host = "links.example"

	fun openUri(context: Context, uriString: String) {
		intent.action = Intent.ACTION_VIEW
		// Parsing and any checks belong to the intent repository.
		intent.data = uriValidator.parseUri(uriString)
		navigator.launchIntent(context, intent)
	}
}
