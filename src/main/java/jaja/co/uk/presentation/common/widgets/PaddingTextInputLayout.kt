/*
 * Moves the collapsed floating hint of a TextInputLayout so its left edge lines up with the edit
 * text's left edge plus the s4 dimension. The init block uses reflection to get the private
 * collapsingTextHelper, its collapsedBounds Rect and its recalculate method. If any of these
 * lookups fails, all three references are set to null, and onLayout then does only the normal
 * layout. After each layout, onLayout changes the bounds and then makes the helper recalculate.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import jaja.asda.co.uk.R
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class PaddingTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    private var collapsingTextHelper: Any?
    private var collapsedBounds: Rect?
    private var recalculateMethod: Method?

    // Reach the collapsed hint bounds through reflection so onLayout can shift them.
    init {
        try {
            val collapsingTextHelperField: Field =
                TextInputLayout::class.java.getDeclaredField("collapsingTextHelper")

            // The field is private in TextInputLayout, so access checks must be switched off
            // before it can be read.
            collapsingTextHelperField.isAccessible = true
            collapsingTextHelper = collapsingTextHelperField[this]

            val collapsedBoundsField: Field? =
                collapsingTextHelper?.javaClass?.getDeclaredField("collapsedBounds")

            collapsedBoundsField?.isAccessible = true
            // Keeps a reference to the helper's own Rect rather than a copy, so later edits to it
            // change the helper's state directly.
            collapsedBounds = collapsedBoundsField?.get(collapsingTextHelper) as Rect

            recalculateMethod =
                collapsingTextHelper?.javaClass?.getDeclaredMethod("recalculate")
        } catch (e: NoSuchFieldException) {
            collapsingTextHelper = null
            collapsedBounds = null
            recalculateMethod = null
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            collapsingTextHelper = null
            collapsedBounds = null
            recalculateMethod = null
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            collapsingTextHelper = null
            collapsedBounds = null
            recalculateMethod = null
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Super must run first so the helper has already computed its bounds; the left edge
        // written below would otherwise be overwritten by that layout pass.
        super.onLayout(changed, left, top, right, bottom)

        if (collapsingTextHelper != null) {
            try {

                if (collapsedBounds != null) {
                    // Example: an edit text at left 24 with s4 resolving to 8 pixels puts the
                    // collapsed hint's left edge at 24 + 8 = 32.
                    this.collapsedBounds?.left =
                        editText!!.left + context.resources.getDimensionPixelSize(R.dimen.s4)
                }

                if (recalculateMethod != null) {
                    // Makes the helper recompute its drawing positions from the edited bounds;
                    // without this call the new left edge would not show until its next own
                    // recalculation.
                    recalculateMethod?.invoke(collapsingTextHelper)
                }
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
