/*
 * Holds the identifier, file name, extra subject and title of a statement export and flattens them
 * into a Parcel so the model can travel in intents or bundles. The creator rebuilds it by reading
 * the same four strings back in the order they were written.
 */
package jaja.co.uk.presentation.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExportStatement(
    var statementId: String,
    var fileName: String,
    var extraSubject: String,
    var title: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order must match the read order in createFromParcel, since Parcel strings are
     * positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statementId)
        out.writeString(fileName)
        out.writeString(extraSubject)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportStatement> = ExportStatementCreator()
    }

    class ExportStatementCreator : Parcelable.Creator<ExportStatement> {
        /**
         * A null string in the parcel throws here, because every field is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): ExportStatement =
            ExportStatement(
                statementId = parcel.readString()!!,
                fileName = parcel.readString()!!,
                extraSubject = parcel.readString()!!,
                title = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ExportStatement?> = arrayOfNulls(size)
    }
}
