/*
 * Holds the statements list parsed from the "statementsList" JSON field.
 */
package app.api.impl

import app.account.model.Statement
import com.google.gson.annotations.SerializedName

data class StatementsResponse(
    @SerializedName("statementsList")
    val statementsList: List<Statement>
)
