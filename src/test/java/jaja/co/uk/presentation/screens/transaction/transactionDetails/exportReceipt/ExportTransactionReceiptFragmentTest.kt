/*
 * Hosts ExportTransactionReceiptFragment in a plain AppCompatActivity, passes it a 40x30 PNG
 * through its "file" argument, and checks that the image view shows a bitmap of that size.
 */
package jaja.co.uk.presentation.screens.transaction.transactionDetails.exportReceipt

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The receipt preview shows the chosen receipt picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportTransactionReceiptFragmentTest {

    @Test
    fun showsTheReceiptPicture() {
        // The theme is set on the activity before setup runs onCreate, so the fragment's views
        // inflate under the app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val file = File(host.cacheDir, "receipt.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragment = ExportTransactionReceiptFragment().apply { arguments = Bundle().apply { putSerializable("file", file) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets any image loading that was posted to it finish before the
        // drawable is read.
        shadowOf(Looper.getMainLooper()).idle()

        val bitmap = (host.findViewById<ImageView>(R.id.imgReceipt).drawable as BitmapDrawable).bitmap
        // Matching width 40 and height 30 shows that the decoded picture came from the file passed
        // in.
        assertEquals(40, bitmap.width)
        assertEquals(30, bitmap.height)
    }
}
