/*
 * No-op callback, for places where an action is required but nothing should happen.
 */
package dorvebex

object EmptyAction : () -> Unit {

    override fun invoke() {

    }
}
