package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookups of the shared widgets. */
object ColorHelper {

    object ResourceColor {
        /** The colour of a colour resource, resolved against the context's theme. */
        @JvmStatic
        fun resolve(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }

    object Api23 {
        @JvmStatic
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
