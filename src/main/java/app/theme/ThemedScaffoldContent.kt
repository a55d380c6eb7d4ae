package app.theme

import androidx.compose.material3.u_2
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import fenralia.b_2

/**
 * changedFlags is passed unchanged to ColorSchemeContent.
 */
class ThemedScaffoldContent(
    private val themeSpec: u_2,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as ColorSchemeContent. The colour wrapper is rebuilt only when
        // recomposing.
        if (changed and 11 != 2 || !composer.skipping) {
            BaseActivity.ThemedContent(
                themeSpec,
                b_2.b(composer, 332112354, ColorSchemeContent(changedFlags, content)),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
