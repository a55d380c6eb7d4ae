/*
 * A fixed set of chat topics, each a stateless singleton object that Parcelize lets travel in a
 * Bundle. @Keep stops code shrinking from removing or renaming these classes.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class ChatCategory : Parcelable {

    @Parcelize
    object LostCard : ChatCategory()

    @Parcelize
    object Payments : ChatCategory()

    @Parcelize
    object PaymentEnquiry : ChatCategory()

    @Parcelize
    object CardServices : ChatCategory()

    @Parcelize
    object CardActivation : ChatCategory()

    @Parcelize
    object Pin : ChatCategory()

    @Parcelize
    object Account : ChatCategory()

    @Parcelize
    object PersonalDetails : ChatCategory()

    @Parcelize
    object Other : ChatCategory()
}
