package assets

import android.content.Context

/** Reads a text file from the app's assets. */
class AssetReader {
    fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
