package font.typeface

import android.graphics.Typeface
import android.os.Build

/**
 * Applies synthetic bold and italic to a platform [Typeface] when the font does not
 * provide the requested weight or style and the synthesis setting allows it.
 */
internal object TypefaceStyleResolver {
    /**
     * Returns [typeface] with synthetic weight and style applied, or [typeface] itself when
     * it is not a [Typeface] or nothing needs to be synthesized.
     */
    fun resolveTypeface(
        synthesis: Int,
        typeface: Any,
        font: Dimension,
        requestedWeight: AbstractImmutableCollection,
        resolvedFontStyle: Int
    ): Any {
        if (typeface !is Typeface) return typeface

        // Synthetic bold only when synthesis is 1 or 2, the weights differ, and the request
        // reaches BoldThreshold while the font stays below it.
        val canLoadSynthWeight = if (
            (DeferredValue.isEqual(synthesis, 1) || DeferredValue.isEqual(synthesis, 2)) &&
            font.weight() != requestedWeight) {
            requestedWeight.compareTo(AbstractImmutableCollection.BoldThreshold) >= 0 &&
                font.weight() < AbstractImmutableCollection.BoldThreshold
        } else {
            false
        }

        // Synthetic italic needs synthesis 1 or 3 and a requested style that differs from the
        // font's own.
        val canLoadSynthStyle =
            (DeferredValue.isEqual(synthesis, 1) || DeferredValue.isEqual(synthesis, 3)) &&
            !TypefaceStyle.isEqual(resolvedFontStyle, font.style())

        if (!canLoadSynthStyle && !canLoadSynthWeight) return typeface
        // From API 28 an exact numeric weight can be set; older levels only have the fixed style
        // constants below.
        if (Build.VERSION.SDK_INT >= 28) {
            val weight = if (canLoadSynthWeight) {
                requestedWeight.value
            } else {
                font.weight().value
            }
            val style = if (canLoadSynthStyle) {
                TypefaceStyle.isEqual(resolvedFontStyle, 1)
            } else {
                TypefaceStyle.isEqual(font.style(), 1)
            }
            return TypefaceWeightCompat.create(
                typeface,
                weight,
                style
            )
        }
        return Typeface.create(
            typeface,
            when {
                // The italic constants apply only when style synthesis is allowed and the
                // requested style is 1.
                canLoadSynthStyle && TypefaceStyle.isEqual(resolvedFontStyle, 1) -> {
                    when {
                        canLoadSynthWeight -> Typeface.BOLD_ITALIC
                        else -> Typeface.ITALIC
                    }
                }

                canLoadSynthWeight -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
        )
    }
}
