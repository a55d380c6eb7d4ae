/*
 * Checks DialogHelper.showConfirmDialog in a Robolectric AppCompatActivity. The dialog shows at
 * once, a back press leaves it open, and tapping the positive button runs only the ok callback and
 * dismisses the dialog.
 */
package app.ui.feedback

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogHelperTest {

    @Test
    fun confirmDialogIsShownNotCancelableAndRunsOnlyTheTappedCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The AppTheme style is set before the dialog is built, since AppCompat dialogs need an
        // AppCompat theme.
        activity.setTheme(R.style.AppTheme)
        val calls = mutableListOf<String>()

        val dialog = DialogHelper(activity).showConfirmDialog("Title", "Message", "OK", "Cancel",
            { calls += "ok" }, { calls += "cancel" })
        assertTrue(dialog.isShowing)

        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok"), calls)
        assertFalse(dialog.isShowing)
    }
}
