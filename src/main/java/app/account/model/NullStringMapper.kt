/*
 * Lookup default that returns null for any key it is given.
 */
package app.account.model

object NullStringMapper: (String) -> String? {
    override fun invoke(p1: String): String? {
        return null
    }
}
