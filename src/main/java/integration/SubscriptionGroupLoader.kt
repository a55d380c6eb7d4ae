/*
 * Reads the bundled braze/subscriptionGroups.json asset, decodes it as UTF-8 and parses it with
 * Gson into SubscriptionGroup entries. It then searches them for the first one with channel SMS.
 * Nothing is returned.
 */
package integration

import android.content.Context

import com.google.gson.Gson

import app.account.model.SubscriptionGroup
import app.session.TrackerSource

class SubscriptionGroupLoader(
	val context: Context,
	val gson: Gson
) : TrackerSource {

	override fun loadSubscriptionGroups() {
		val inputStream = context.assets.open("braze/subscriptionGroups.json")
		// use closes the asset stream even when reading or parsing throws.
		val groups: List<SubscriptionGroup> = inputStream.use {
			val buffer = ByteArray(it.available())
			it.read(buffer)
			val json = String(buffer, Charsets.UTF_8)
			gson.fromJson(json, SubscriptionGroupToken().type)
		}
		groups.find { it.channel == "SMS" }
	}
}
