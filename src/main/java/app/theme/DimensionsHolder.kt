package app.theme

/**
 * One shared instance, holding the same constants as any new Dimensions.
 */
object DimensionsHolder {

    /**
     * The default dimensions.
     */
    @JvmField
    val DEFAULT: Dimensions = Dimensions()
}
