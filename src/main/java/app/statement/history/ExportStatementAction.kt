/*
 * Navigation directions for the export-statement action, carrying one ExportStatement in a Bundle
 * under the key "statement".
 */
package app.statement.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.models.ExportStatement
import java.io.Serializable

data class ExportStatementAction(private val statement: ExportStatement) : NavDirections {

    override val actionId: Int
        get() = R.id.exportStatementAction

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // The check tests the ExportStatement class, not the instance, so every call takes the
        // same branch. Parcelable is tried first, then Serializable; otherwise reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ExportStatement::class.java)) {
            result.putParcelable("statement", this.statement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExportStatement::class.java)) {
            result.putSerializable("statement", this.statement as Serializable)
        } else {
            throw UnsupportedOperationException(
                ExportStatement::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
