package graphics.style

/** Wrapper function to retrieve an Alpha value **/
internal class AlphaSupplier(
    private val style: Style
) : () -> Float {
    /**
     * Reads the style's alpha on every call instead of capturing it once.
     */
    override fun invoke(): Float {
        return style.alpha
    }
}
