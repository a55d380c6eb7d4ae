package app.api.impl

import app.account.model.Statement
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps the JSON key "statementsList" to the list of statements for this package.
 */
data class StatementsResponse(
    @JsonField("statementsList")
    val statementsList: List<Statement>
)
