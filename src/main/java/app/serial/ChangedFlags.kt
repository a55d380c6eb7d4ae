package app.serial

import android.content.res.Resources

/** Dp to pixel conversion of the shared widgets, at the screen's density. */
object ChangedFlags {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)
}
