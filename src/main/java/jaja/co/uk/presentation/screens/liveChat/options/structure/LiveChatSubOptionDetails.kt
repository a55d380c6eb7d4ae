/*
 * Holds the title, description, button label and ChatButtonAction for a sub-option's detail view.
 * It flattens to four strings in a fixed order, and the action is stored by its enum constant
 * name.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import chataction.ChatButtonAction

@Keep
data class LiveChatSubOptionDetails(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val action: ChatButtonAction
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveChatSubOptionDetails> {
            override fun createFromParcel(parcel: Parcel) = LiveChatSubOptionDetails(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                buttonLabel = parcel.readString()!!,
                action = ChatButtonAction.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveChatSubOptionDetails>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(buttonLabel)
        // Only the constant name is written. Renaming a constant therefore stops existing parcels
        // from being read back.
        out.writeString(action.name)
    }
}
