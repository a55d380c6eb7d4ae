/*
 * Groups sub-options under one section hint and parcels them as the hint, then a count, then each
 * option's fields in turn. Each option is written and read through LiveChatSubOption's own methods
 * with no class name or null marker, so the list cannot hold nulls.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveChatSubOptions(val sectionHint: String, val options: List<LiveChatSubOption>) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveChatSubOptions> {
            override fun createFromParcel(parcel: Parcel): LiveChatSubOptions {
                val sectionHint = parcel.readString()
                val options = mutableListOf<LiveChatSubOption>()
                // The count written before the elements decides how many records are read. For
                // example, two options give the int 2 followed by two option records.
                val size = parcel.readInt()
                repeat(size) {
                    options.add(LiveChatSubOption.CREATOR.createFromParcel(parcel))
                }
                return LiveChatSubOptions(sectionHint!!, options)
            }

            override fun newArray(size: Int) = arrayOfNulls<LiveChatSubOptions>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionHint)
        out.writeInt(options.size)
        // Elements are written inline rather than with writeParcelable, matching the direct
        // CREATOR call on the read side.
        options.forEach { it.writeToParcel(out, flags) }
    }

}
