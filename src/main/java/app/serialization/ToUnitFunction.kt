/*
 * Function object that accepts a ContentConverter and ignores it, returning Unit.
 */
package app.serialization

object ToUnitFunction : (ContentConverter) -> kotlin.Unit {
    override fun invoke(it: ContentConverter) {}
}
