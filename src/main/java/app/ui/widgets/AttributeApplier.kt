/*
 * Applies styled attributes from a TypedArray to a button. Index 1 selects a UI type by its code,
 * index 2's string is passed to GarsavexButton.c, and index 0 sets enabled, defaulting to true.
 */
package app.ui.widgets

import android.content.res.TypedArray
import com.garsavex.views.GarsavexButton
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l0_2

class AttributeApplier(
    val uiTypeState: l0_2<GarsavexButton.a_2>,
    val button: GarsavexButton
) : Lambda<Unit>(1), Function1<TypedArray, Unit> {
    override fun invoke(array: TypedArray) {
        // If index 1 is absent, the current type's own code is returned, so the lookup finds the
        // current type again.
        val uiTypeCode = array.getInt(1, uiTypeState.a.a())
        val uiType = GarsavexButton.a_2.values().firstOrNull { it.a() == uiTypeCode }
        if (uiType != null) uiTypeState.a = uiType
        else throw IllegalArgumentException("Unsupported UiType code: $uiTypeCode")

        GarsavexButton.c(button, array.getString(2))
        button.isEnabled = array.getBoolean(0, true)
    }
}
