/*
 * Wraps a callback in a class, so invoking it simply calls onClick.
 */
package app.payments

class InvokeAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
