/*
 * Renders drawPrice inside AppThemeContent in a Robolectric ComponentActivity, then reads the text
 * back from the Compose semantics tree. rootOf walks the view hierarchy depth-first to find the
 * ViewRootForTest that owns the semantics. texts collects every Text value depth-first.
 */
package app.compose.widgets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.theme.AppThemeContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceLabelTest {

    @Test
    fun drawsSymbolWholePartAndFractionInTheAppTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppThemeContent {
                drawPrice(decimalAmount = "1,234", fractionAmount = "05")
            }
        }
        // Lets the composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The whole part "1,234" and the fraction "05" come out as a single text node, with the
        // pound sign and a dot added.
        assertEquals(listOf("£1,234.05"), texts(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode))
    }

    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Uses the unmerged tree, so each node gives only its own text, the parent before its
     * children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
