/*
 * Wraps a no-argument action as a Runnable that calls it whatever the variant value.
 */
package app.util.callbacks

class Function0Task(private val action: () -> Unit, private val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
