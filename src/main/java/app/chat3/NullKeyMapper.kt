/*
 * Returns null for any argument, the same as NullItemMapper.
 */
package app.chat3

private object NullKeyMapper: (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
