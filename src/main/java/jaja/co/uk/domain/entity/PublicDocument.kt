/*
 * Holds a named document with its url, sequence and content type, read from JSON by Gson field
 * names and passed between Android components as a Parcelable.
 */
package jaja.co.uk.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PublicDocument(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("sequence") val sequence: Int,
    @field:SerializedName("contentType") val contentType: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order (name, url, sequence, contentType), and createFromParcel must
     * read them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeInt(sequence)
        out.writeString(contentType)
    }

    class PublicDocumentCreator : Parcelable.Creator<PublicDocument> {

        override fun createFromParcel(parcel: Parcel): PublicDocument {
            // A string read as null fails the non-null assertion here.
            return PublicDocument(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<PublicDocument?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PublicDocument> = PublicDocumentCreator()
    }
}
