/*
 * A shared no-argument action that does nothing, for callers needing a () -> Unit.
 */
package app.security.settings

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
