/*
 * Adapts an IdMatchFunction to java.util.function.Predicate so that id matching can be used with
 * Java APIs.
 */
package app.balancetransfer

import java.util.function.Predicate

class ValuePredicate(private val predicate: IdMatchFunction) : Predicate<Any>
{
    override fun test(item: Any): Boolean
    {
        return predicate(item)
    }
}
