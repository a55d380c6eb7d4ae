package helpers

/** Small value helpers. */
object ModuleFactory {
    /** A missing value counts as false. */
    fun isTrue(value: Boolean?): Boolean = value == true
}
