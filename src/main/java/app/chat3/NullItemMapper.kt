/*
 * Ignores its argument and returns null for every input, including null.
 */
package app.chat3

private object NullItemMapper: (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
