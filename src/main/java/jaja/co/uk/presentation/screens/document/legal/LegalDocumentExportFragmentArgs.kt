/*
 * Holds the two optional navigation arguments of LegalDocumentExportFragment and rebuilds them
 * from a Bundle. fromBundle reads each key only if it is present, so an absent key yields null.
 */
package jaja.co.uk.presentation.screens.document.legal

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.agreement.DallaBex
import java.io.Serializable

data class LegalDocumentExportFragmentArgs(
    val extraDocument: DallaBex? = null,
    val extraTitle: String? = null
) {

    companion object {
        // Both arguments are optional and fall back to null when absent.
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalDocumentExportFragmentArgs {
            // Sets the class loader so DallaBex can be restored from the bundle.
            bundle.setClassLoader(LegalDocumentExportFragmentArgs::class.java.classLoader)
            // Assigned exactly once, in one branch or the other of the if below.
            val extraDocument: DallaBex?
            if (bundle.containsKey("extraDocument")) {
                // This check runs only when the key is present and depends only on DallaBex's
                // class, so for a given build it either always throws or never does.
                if (!Parcelable::class.java.isAssignableFrom(DallaBex::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DallaBex::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DallaBex::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast lets a key stored with a null value give null; a stored value
                // of another type throws ClassCastException.
                extraDocument = bundle.get("extraDocument") as DallaBex?
            } else {
                extraDocument = null
            }
            // A present key holding null also gives null here.
            val extraTitle = if (bundle.containsKey("extraTitle")) bundle.getString("extraTitle") else null
            return LegalDocumentExportFragmentArgs(extraDocument, extraTitle)
        }
    }
}
