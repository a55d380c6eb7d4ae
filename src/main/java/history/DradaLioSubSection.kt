/*
 * Named, mutable list of statements held inside a history section.
 */
package history

import app.account.model.Statement

data class DradaLioSubSection(
    val uniqueName: String,
    val items: MutableList<Statement>
)
