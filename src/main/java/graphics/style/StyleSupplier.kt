/*
 * Wraps one Style as a function that returns it unchanged.
 */
package graphics.style

internal class StyleSupplier(
    private val style: Style
) : () -> Style {
    override fun invoke(): Style {
        return style
    }
}
