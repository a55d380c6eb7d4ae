/*
 * Chat view model for the SSO login flow that hands its steps to the given answer processor. It
 * exposes that processor's loading show and hide calls as a boolean state flow.
 */
package app.sso.login

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import chatflow.ChatScope
import app.sso.login.StringKeyService as SsoLoginStep

class SsoChatViewModel(
    private val loginProcessor: SsoLoginAnswerProcessor,
    userPhoneNumber: String,
    stepIndex: SsoLoginStep,
    router: NavigationRouter,
    repository: AccountRepository,
    analyticsTracker: DispatcherProvider
) : CommonChatViewModel(router, repository, analyticsTracker), ChatScope.LoadingListener {

    /**
     * The phone number and listener are set on the processor before startSteps runs.
     */
    init {
        loginProcessor.phoneNumber = userPhoneNumber
        loginProcessor.loadingListener = this
        startSteps(stepIndex)
    }

    private val _isLoading = MutableStateFlow(false)

    val isLoading = _isLoading

    override fun createProcessor() = loginProcessor

    override fun show() {
        _isLoading.value = true
    }

    override fun hide() {
        _isLoading.value = false
    }

    /**
     * Detaches this view model so the processor keeps no reference to it once cleared.
     */
    override fun onCleared() {
        loginProcessor.loadingListener = null
        super.onCleared()
    }
}
