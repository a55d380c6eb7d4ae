/*
 * BannerContentSlot draws either the label as text or, when label is null, the icon. Both use
 * padding from the theme's start, inner and end values. It skips drawing when the flags test
 * passes and composer.s() is true.
 */
package app.compose.widgets

import app.theme.AppTheme
import app.theme.Dimensions
import androidx.compose.material3.r2_2
import androidx.compose.material3.x5_2

class BannerContentSlot(
    val label: String?,
    val parentChanged: Int,
    val icon: r2_2,
) : (p0.j_2, Int) -> Unit {

    override fun invoke(composer: p0.j_2, flags: Int) {
        // Among bits 0, 1 and 3 of flags, only bit 1 may be set for a skip.
        if ((flags and 0xb) == 2 && composer.s()) {
            composer.z()
        } else {
            val the_modifier = androidx.compose.ui.e_2.a_2.c
            val dimensionsLocal = AppTheme.LocalDimensions
            val startPadding = (composer.w(dimensionsLocal) as Dimensions).startPadding
            val endPadding = (composer.w(dimensionsLocal) as Dimensions).endPadding
            // Start, top and end padding; the bottom keeps its default
            val the_modifier_3 = androidx.compose.foundation.layout.d_2.d(
                the_modifier,
                androidx.compose.foundation.layout.d_2.a(
                    startPadding,
                    (composer.w(dimensionsLocal) as Dimensions).innerPadding,
                    endPadding,
                    0.0f,
                    8
                )
            )
            // A non-null label is always drawn instead of the icon, and each branch opens its own
            // e key and closes with H.
            if (label != null) {
                composer.e(-2023027433)
                val color = (composer.w(androidx.compose.material3.v_2.a_5) as androidx.compose.material3.u_2).b()
                // (parentChanged shr 9) and 0xe moves the parent's bits 10–12 into the first slot,
                // label's. The colour comes from material3 u_2.b(), not from the app theme.
                x5_2.b(
                    label,
                    the_modifier_3,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (parentChanged shr 9) and 0xe,
                    0,
                    131064
                )
                composer.H()
            } else {
                composer.e(-2023027161)
                // The icon gets the fixed flags 384, with no bits taken from parentChanged.
                androidx.compose.material3.f0_2.a.b(
                    icon,
                    the_modifier_3,
                    composer,
                    384,
                    0
                )
                composer.H()
            }
        }
    }
}
