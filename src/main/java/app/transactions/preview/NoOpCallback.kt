/*
 * A callback that does nothing, passed as the row handler in one preview.
 */
package app.transactions.preview

// Preview Helpers
object NoOpCallback : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {}
}
