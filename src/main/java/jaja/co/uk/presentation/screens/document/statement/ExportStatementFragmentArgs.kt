/*
 * Holds the single required navigation argument of ExportStatementFragment and rebuilds it from a
 * Bundle, throwing rather than falling back to a default.
 */
package jaja.co.uk.presentation.screens.document.statement

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.presentation.models.ExportStatement
import java.io.Serializable

data class ExportStatementFragmentArgs(
    val statement: ExportStatement
) {

    companion object {
        // The statement argument is required and must not be null.
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExportStatementFragmentArgs {
            // The class loader is set before any read so ExportStatement can be restored from the
            // bundle.
            bundle.setClassLoader(ExportStatementFragmentArgs::class.java.classLoader)
            // An absent key throws IllegalArgumentException.
            if (!bundle.containsKey("statement")) {
                throw IllegalArgumentException("Required argument \"statement\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on ExportStatement's class, so for a given build it either
            // always throws or never does.
            if (!Parcelable::class.java.isAssignableFrom(ExportStatement::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExportStatement::class.java)
            ) {
                throw UnsupportedOperationException(
                    ExportStatement::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key holding null also throws, and a value of another type throws
            // ClassCastException at the cast.
            val statement = bundle.get("statement") as ExportStatement?
                ?: throw IllegalArgumentException("Argument \"statement\" is marked as non-null but was passed a null value.")
            return ExportStatementFragmentArgs(statement)
        }
    }
}
