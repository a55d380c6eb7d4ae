/*
 * Supplies a reusable zero-argument action whose invocation has no effect.
 */
package app.actions

class NoOpAction : () -> Unit {

    override fun invoke() {}

    companion object {
        val instance = NoOpAction()
    }
}
