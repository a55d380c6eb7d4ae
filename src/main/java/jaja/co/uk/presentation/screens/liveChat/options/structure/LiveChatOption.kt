/*
 * One live chat menu entry that can be parcelled. Only the label is required, and the optional
 * routing fields default to null.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcelable
import androidx.annotation.Keep
import app.livechat.events.LiveChatSheetKind
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveChatOption(
    val label: String,
    val chatCategory: ChatCategory? = null,
    val subOptions: LiveChatSubOptions? = null,
    val customDestination: Int? = null,
    val liveChatScreen: LiveChatSheetKind? = null
) : Parcelable
