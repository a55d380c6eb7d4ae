/*
 * Describes navigation to the legal document export screen and carries an optional document and
 * title as arguments. The arguments bundle is built anew on each read. Equality, hash and text
 * forms cover both fields, so two directions with the same document and title compare equal.
 */
package dallabex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.agreement.DallaBex

class ExportDocumentDirections(
    val document: DallaBex? = null,
    val title: String? = null
) : NavDirections {
	override val actionId: Int = R.id.actionLegalDocumentExportFragment

	override val arguments: Bundle
		@Suppress("CAST_NEVER_SUCCEEDS")
		get() {
			val result = Bundle()
			// The Bundle call is picked by the type of DallaBex; if it is neither
			// Parcelable nor Serializable, the document is left out and only the title is passed.
			if (Parcelable::class.java.isAssignableFrom(DallaBex::class.java)) {
				result.putParcelable("extraDocument", this.document as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(DallaBex::class.java)) {
				result.putSerializable("extraDocument", this.document as Serializable?)
			}
			// The title is put under its own key even when it is null.
			result.putString("extraTitle", this.title)
			return result
		}

	override fun hashCode(): Int {
        var result = document?.hashCode() ?: 0
        // Uses the usual 31-multiplier combination, with null fields counting as 0. With both
        // fields null the hash is 0.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
	}

	override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ExportDocumentDirections) return false
                if (document != other.document) return false
        if (title != other.title) return false
                return true
	}

	override fun toString(): String {
        return "ActionLegalDocumentExportFragment(extraDocument=$document, extraTitle=$title)"
	}
}
