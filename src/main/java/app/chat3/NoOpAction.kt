/*
 * A single shared function value that does nothing when invoked.
 */
package app.chat3

private object NoOpAction: () -> Unit {
    override fun invoke() {
    }
}
