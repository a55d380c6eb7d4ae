package jaja.co.uk.presentation.screens.more

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The more tab's avatar: a picture taken goes to the oval crop, and once cropped it is the customer's avatar at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreAvatarUploadTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
        // FileProvider keeps the roots it resolved (under this test's data folder) in a static map: later tests get their own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun croppedPictureBecomesTheAvatar() {
        clients.startLoggedIn("avatar-test.realm")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.more_graph)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val more = navHost.childFragmentManager.fragments.single() as MoreFragment
        val picture = File(host.cacheDir, "avatar.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        more.onPictureReady(picture)
        val crop = shadowOf(host).nextStartedActivityForResult
        assertEquals("com.canhub.cropper.CropImageActivity", crop.intent.component?.className)
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        val avatars = clients.backend.state.customer.avatars
        clients.idleUntil { avatars.isNotEmpty() }
        assertEquals("Y", avatars.values.single().second)
        // The More tab then shows the picture in place of the initials.
        val avatar = host.findViewById<ImageView>(R.id.ivMyAccountAvatar)
        clients.idleUntil { avatar.drawable is BitmapDrawable }
        assertEquals(false, host.findViewById<View>(R.id.tvMyAccountName).isShown)
    }
}
