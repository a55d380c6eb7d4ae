package app.livechat.selfserve

import androidx.lifecycle.ViewModel
import app.chat.usecase.GatewayHolder
import app.chat.usecase.LiveChatNavigator

/** The self-serve step before a chat; [repository] carries the analytics tracker its actions report to. */
class LiveChatSelfServeViewModel(
    gateway: GatewayHolder,
    val tracker: LiveChatNavigator,
) : ViewModel() {
    val repository: GatewayHolder = gateway
}
