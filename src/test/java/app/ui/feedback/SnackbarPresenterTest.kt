/*
 * Checks, under Robolectric, that a SnackbarPresenter attached to a FrameLayout adds one view
 * showing the given message with an OK action, and that clicking that action removes the view
 * again. The test drives the presenter only through the DialogActions interface.
 */
package app.ui.feedback

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.os.Looper
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import snackbar.ChatSnackbarParams

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarPresenterTest {

    @Test
    fun showsTheMessageWithAnOkActionThatDismissesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Material Components theme is set before any view is built, so any Material widget
        // the presenter inflates finds the theme attributes it requires.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val presenter: DialogActions = SnackbarPresenter(activity, parent)

        presenter.show("Card frozen", ChatSnackbarParams.MessagePosition.Default, false)
        // Idling the main looper runs any work the presenter posted, so its view is in the parent
        // before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (parent.getChildAt(0) as ViewGroup)
        assertEquals("Card frozen", shown.findViewById<TextView>(R.id.tvSnackBarLabel).text.toString())
        val action = shown.findViewById<TextView>(R.id.tvSnackBarAction)
        assertEquals(activity.getString(R.string.snackbar_ok), action.text.toString())
        assertEquals(1, parent.childCount)

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, parent.childCount)
    }
}
