package app.share

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import jaja.asda.co.uk.R
import java.io.File
import java.net.URLConnection

object ShareUtils {
    /**
     * document.name must contain a dot, or the subject substring throws; the type is null for an
     * unknown extension.
     */
    @JvmStatic
    fun shareFile(activity: FragmentActivity, document: File) {
        // Intent to display the installed apps that support sharing files
        val intent = Intent(Intent.ACTION_SEND)
        // add required mime type from file name:
        intent.type = URLConnection.guessContentTypeFromName(document.name)

        // add subject: brand name and file name without extension
        intent.putExtra(
            Intent.EXTRA_SUBJECT, "${activity.getString(R.string.brand_name)} "
                    +
                    document.name.substring(0, document.name.lastIndexOf("."))
        )
        // The authority must match a FileProvider declared as packageName plus ".provider", or
        // this throws.
        val uriFile = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.provider",
            document
        )
        intent.putExtra(Intent.EXTRA_STREAM, uriFile)
        // The chooser result comes back to the activity with request code 592.
        activity.startActivityForResult(Intent.createChooser(intent, ""), 592)
    }
}
