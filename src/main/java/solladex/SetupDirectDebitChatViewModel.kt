/*
 * Holds the state of the direct debit set-up chat screen and hands the injected processor to the
 * shared chat machinery through createProcessor. It loads the latest customer into observable chat
 * state from a coroutine and forwards analytics events to the tracker. It also keeps a string
 * position that only moves forward through a fixed sequence.
 */
package solladex

import dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import customer.Customer
import app.customer.LatestSource
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import app.chat2.CommonChatViewModel
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker

class SetupDirectDebitChatViewModel(
    navigationRouter: NavigationRouter,
    private val processor: SetupDirectDebitProcessor,
    private val flow: SetupDirectDebitChatFlow,
    private val customerRepository: LatestSource,
    private val chatRepository: AnalyticsTracker,
    accountRepository: AccountRepository,
    analyticsTracker: DispatcherProvider
) : CommonChatViewModel(navigationRouter, accountRepository, analyticsTracker) {

    val customerResult = ChatStateLiveData<Customer>()

    /** The names the set-up screen reads: the customer, the chat's steps, its position and whether an answer is being processed. */
    val customer: ChatStateLiveData<Customer> get() = customerResult

    val steps: SetupDirectDebitChatFlow get() = flow

    val currentStep: String get() = step

    class State(val isProcessing: Boolean)

    /**
     * A null isTyping value counts as not processing, and a new State object is built on every
     * read.
     */
    val state: State get() = State(isTyping.value == true)

    fun send(event: AnalyticsEvent2) = chatRepository.track(event)

    override fun createProcessor(): ChatProcessor = processor

    /**
     * Starts at "init" and is changed only by advanceStep.
     */
    private var step = "init"

    /**
     * Launched in viewModelScope, so the load ends with the ViewModel and the customer arrives
     * later through customerResult rather than as a return value.
     */
    fun fetchCustomer() {
        viewModelScope.launch {
            customerResult.postValue(customerRepository.getLatest())
        }
    }

    /**
     * Each call moves one position: "init" goes to "setup_direct_debit", which goes to
     * "setup_amount". A third call, or any call from "setup_amount", throws
     * IllegalArgumentException.
     */
    fun advanceStep() {
        val newStep = when (step) {
            "init" -> "setup_direct_debit"
            "setup_direct_debit" -> "setup_amount"
            else -> throw IllegalArgumentException()
        }
        step = newStep
    }
}
