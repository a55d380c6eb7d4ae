package app.login

import analytics.AnalyticsTracker
import app.auth.keycloak.TokenForScope
import app.belrodor.AdditionalBelroDorAnswerProcessor
import app.belrodor.AdditionalBelroDorSteps
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import chatflow.ChatScope
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The log-in chat shared by ExtendedLoginChatActivity and LoginFragment. It starts with the
 * log-in steps; a phone number of a supplementary cardholder (the lookup answers with a scope
 * token) switches the chat to the supplementary cardholder's steps and processor.
 */
internal class LoginViewModel(
    router: NavigationRouter,
    private val loginProcessor: LoginAnswerProcessor,
    private val loginSteps: LoginScreenItemsProvider,
    private val additionalProcessor: AdditionalBelroDorAnswerProcessor,
    private val additionalSteps: AdditionalBelroDorSteps,
    repository: AccountRepository,
    analyticsTracker: AnalyticsTracker,
) : CommonChatViewModel(router, repository, DefaultDispatcherProvider()),
    ChatScope.LoadingListener,
    LoginAnswerProcessor.LoginAnswerListener {

    private var processor: ChatScope = loginProcessor

    /** True while a request of the chat runs; the screen blocks Back and greys the log-out icon. */
    val loading = MutableStateFlow(false)

    /** The action on top of the chat with its payload. */
    val chatState get() = actionEvent

    /** True until the chat has switched to the supplementary cardholder's steps. */
    val isAtLogin: Boolean get() = processor === loginProcessor

    init {
        loginProcessor.listener = this
        loginProcessor.loadingListener = this
        additionalProcessor.loadingListener = this
        startSteps(loginSteps)
    }

    override fun createProcessor(): ChatProcessor = processor

    override fun onTokenReceived(phoneNumber: String, token: TokenForScope) {
        additionalProcessor.phoneNumber = phoneNumber
        additionalProcessor.store.token = token
        processor = additionalProcessor
        startSteps(additionalSteps)
    }

    /** Help from the toolbar: the empty step opens the help screen, and the chat steps back on return. */
    fun onLiveAgentClick() {
        actionEvent.value = ChatAction.EmptyAction() to null
    }

    override fun show() {
        loading.value = true
    }

    override fun hide() {
        loading.value = false
    }

    override fun onCleared() {
        loginProcessor.listener = null
        loginProcessor.loadingListener = null
        additionalProcessor.loadingListener = null
        super.onCleared()
    }
}
