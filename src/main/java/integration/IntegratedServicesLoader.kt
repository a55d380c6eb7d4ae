/*
 * Provides the service versions that Gson parses from the bundled integrated_services.json asset.
 * The asset is read again on every getValue call.
 */
package integration

import android.content.Context

import com.google.gson.Gson

import app.lookup.ValueProvider

import assets.AssetReader

class IntegratedServicesLoader(
	val context: Context,
	val gson: Gson,
	val assetReader: AssetReader
) : ValueProvider {

	override fun getValue(): Any
		{
			val json = assetReader.readAsset(context, "integrated_services.json")
			return gson.fromJson(json, ServiceListToken().type)
		}

}
