/*
 * Singleton function that does nothing when invoked, usable wherever a () -> Unit fits.
 */
package app.payments

object NoOpFunction : () -> Unit {
    override fun invoke() {
    }
}
