/*
 * Holds the flags and source screen that shape the help screens, written by hand to a Parcel so it
 * can travel as an intent extra and a navigation argument.
 */
package jaja.co.uk.presentation.screens.more.help

import analytics.ContactSupportScreen
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HelpPreferences(
    val showLiveChat: Boolean = true,
    val showFaq: Boolean = true,
    val hideContactNumbers: Boolean = false,
    val contactSupportScreen: ContactSupportScreen = ContactSupportScreen.NONE,
    val isFallout: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the reads in createFromParcel; the defaults, for example,
        // write 1, 1, 0, "NONE", 0.
        parcel.writeInt(if (showLiveChat) 1 else 0)
        parcel.writeInt(if (showFaq) 1 else 0)
        parcel.writeInt(if (hideContactNumbers) 1 else 0)
        parcel.writeString(contactSupportScreen.name)
        parcel.writeInt(if (isFallout) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HelpPreferences> {
        override fun createFromParcel(parcel: Parcel): HelpPreferences {
            return HelpPreferences(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ContactSupportScreen.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HelpPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
