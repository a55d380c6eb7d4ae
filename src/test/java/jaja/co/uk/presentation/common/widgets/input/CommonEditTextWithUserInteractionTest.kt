/*
 * Checks that a CommonEditTextWithUserInteraction built from XML attributes keeps only the
 * appended chunks its filters accept.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonEditTextWithUserInteractionTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun formFieldTakesNoEmojiNorTheirJoiners() {
        // A field from XML (the password form's) has both filters on.
        val field = CommonEditTextWithUserInteraction(context, Robolectric.buildAttributeSet().build())

        field.append("Tea")
        field.append("\uD83D\uDE00")
        field.append(" for \u2764\uFE0F")
        field.append("\u200D")
        field.append("\uFE0F")
        field.append(" two")

        // Each append passes through the filters as one chunk; the expected text shows that a
        // chunk holding any refused character is dropped whole, its plain " for " included, while
        // the clean chunks pass through.
        assertEquals("Tea two", field.text.toString())
    }
}
