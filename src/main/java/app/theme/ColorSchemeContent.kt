package app.theme

import androidx.compose.runtime.Composer
import jaja.asda.co.uk.R
import k0.e2_2
import k0.x_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import y1.b_2

class ColorSchemeContent(
    private val changedFlags: Int,
    private val content: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the composer reports this group can be skipped. Skipping keeps the
        // previously emitted UI.
        if (changed and 11 != 2 || !composer.skipping) {
            // Colours are read from resources during composition, so they follow configuration
            // changes.
            val primary = b_2.a(R.color.colorPrimary, composer)
            val error = b_2.a(R.color.error01, composer)
            e2_2.a(
                x_2.c(
                    primary,
                    b_2.a(R.color.colorAccent, composer),
                    error,
                    4026
                ),
                null,
                null,
                content,
                composer,
                changedFlags and 7168,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
