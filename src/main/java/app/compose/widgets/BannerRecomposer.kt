/*
 * BannerRecomposer holds AnimatedBanner's arguments and, when invoked, calls it again with the
 * given composer, changed or-ed with 1 through ca.x9_2.F, and the same defaults. changedFlags is
 * ignored.
 */
package app.compose.widgets

class BannerRecomposer(
    val modifier: androidx.compose.ui.e_2?,
    val message: String?,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val initiallyVisible: Boolean,
    val maxLines: Int,
    val changed: Int,
    val defaults: Int,
) : (p0.j_2, Int) -> Unit {
    override fun invoke(
        p0: p0.j_2,
        changedFlags: Int,
    ) {
        AnimatedBanner(
            modifier,
            message,
            onClick,
            onLongClick,
            initiallyVisible,
            maxLines,
            p0,
            ca.x9_2.F(changed or 1),
            defaults,
        )
    }
}
