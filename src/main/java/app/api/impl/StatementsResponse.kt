package app.api.impl

import app.account.model.Statement
import json.JsonField

/**
 * Maps the JSON key "statementsList" to the list of statements for this package.
 */
internal data class StatementsResponse(
    @JsonField("statementsList")
    val statementsList: List<Statement>
)
