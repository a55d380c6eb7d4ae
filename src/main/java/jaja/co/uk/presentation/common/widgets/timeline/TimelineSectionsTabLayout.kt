/*
 * Gives scrollable tabs a minimum width of one third of the default display's width. It does this
 * by writing TabLayout's private scrollableTabMinWidth field through reflection. It also pads the
 * tab strip, the only child TabLayout adds itself, by the same third on each side, so the first
 * and last tabs can scroll to the middle.
 */
package jaja.co.uk.presentation.common.widgets.timeline

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

class TimelineSectionsTabLayout : TabLayout {

    private val sectionWidth: Int

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        var windowmanager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var display = windowmanager.defaultDisplay;
        var size = Point()
        display.getSize(size);
        // For example, a display 1080 px wide gives sections of 360 px.
        sectionWidth = size.x / 3

        // the minimum tab width is not exposed, so it is set through reflection
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.setAccessible(true)
            // If the field is not found or cannot be written, only a stack trace is printed and
            // TabLayout keeps its default minimum width.
            field.set(this, sectionWidth)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val firstTab = getChildAt(0)
        // The padding sits on the strip, not on the tab views, so it applies to all tabs at once.
        ViewCompat.setPaddingRelative(firstTab, sectionWidth, 0, sectionWidth, 0)
    }

}
