/*
 * Holds one live-chat sub-option and makes it Parcelable by hand, so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must stay in step: label,
 * chatCategory, a 0/1 flag for details, the details fields, then actionChat.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveChatSubOption(
    val label: String,
    val chatCategory: ChatCategory? = null,
    val details: LiveChatSubOptionDetails? = null,
    var actionChat: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveChatSubOption> {
            // Reads fields in the exact order writeToParcel wrote them. The `!!` on each string
            // throws if a null was written there.
            override fun createFromParcel(parcel: Parcel) = LiveChatSubOption(
                label = parcel.readString()!!,
                chatCategory = parcel.readParcelable(
                    LiveChatSubOption::class.java.classLoader
                ),
                details = if (parcel.readInt() == 0) null else LiveChatSubOptionDetails.CREATOR.createFromParcel(
                    parcel
                ),
                actionChat = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveChatSubOption>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        // writeParcelable also records the class name, which is why the read side passes a class
        // loader.
        out.writeParcelable(chatCategory, flags)
        out.writeInt(if (details == null) 0 else 1)
        details?.writeToParcel(out, flags)
        out.writeString(actionChat)
    }
}
