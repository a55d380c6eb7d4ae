/*
 * Supplies a new, empty, insertion-ordered LinkedHashMap each time it is invoked.
 */
package app.http.model

object AttributesFactory : () -> LinkedHashMap<Any, Any> {

    override fun invoke(): LinkedHashMap<Any, Any> = LinkedHashMap()
}
