package config

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** Taps the shown control reading [text] as a finger does: its nearest clickable view, itself or a parent, gets the click. */
fun View.tapText(text: String) {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target = find(this)
    assertNotNull("no shown control reads \"$text\"", target)
    while (target != null && !target.isClickable) target = target.parent as? View
    target!!.performClick()
}

/**
 * Taps [text], a control that shares a file, and returns what it started. FileProvider keeps the roots it
 * resolved (under one test's data folder) in a static map: they are dropped before and after.
 */
fun Activity.tapShare(text: String): Intent? {
    val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
    roots.clear()
    try {
        window.decorView.tapText(text)
        return shadowOf(this).nextStartedActivity
    } finally {
        roots.clear()
    }
}
