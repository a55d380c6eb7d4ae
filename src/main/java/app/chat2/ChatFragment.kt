/*
 * Abstract base for a chat screen whose subclass supplies the view model that drives a message
 * list and an action panel. When the view is created, the view model's messages and typing flag
 * are merged into one LiveData list; each list goes to the adapter and is followed by a posted
 * retry check. Action events are shown in a ChatActionHolder, except BackAction, which navigates
 * back; an error shows a banner and leaves the screen. An SMS phone verifier is created in
 * onCreate, listens only between onResume and onPause, and receives forwarded activity results.
 * initViews reads that verifier, so it must run after onCreate.
 */
package app.chat2

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionHolder
import app.chat.actionview.InputListener
import chat.otp.PhoneVerifier
import chat.otp.SmsPhoneVerifier
import app.databinding.ChatFragmentBinding
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R

abstract class ChatFragment : BaseFragment(),
    ChangeListener,
    InputListener,
    PhoneVerifier.SmsListener {

    internal val binding by viewBinding(ChatFragmentBinding::bind)

    internal lateinit var chatAdapter: ChatMessagesAdapter

    private lateinit var actionManager: ChatActionHolder

    private lateinit var phoneVerifier: SmsPhoneVerifier

    /**
     * Posted to the RecyclerView after every list update and removed in onPause, so it cannot run
     * while the fragment is paused.
     */
    internal val pendingRunnable = Runnable {
        retryIfNeeded()
    }

    override fun getLayoutResId(): Int = R.layout.chat_fragment

    override fun onToggled(fromAction: ChatAction, enabled: Boolean) {
        // Pairs the toggled action with its new state, for example (action, false), as the view
        // model's filter value.
        getViewModel().actionFilter.value = fromAction to enabled
    }

    override fun onPostViewCreated() {
        with(getViewModel()) {
            @Suppress("UNCHECKED_CAST")
            val unfiltered = messages as LiveData<List<ChatMessage>>
            val displayMessages = MediatorLiveData<List<ChatMessage>>()
            // Each source is given the other source and the mediator, so a change in either the
            // messages or the typing flag can republish the combined list.
            displayMessages.addSource(unfiltered, TypingMessagesMerger(isTyping, displayMessages, this))
            displayMessages.addSource(isTyping, TypingStateObserver(unfiltered, displayMessages, this))
            displayMessages.observe(viewLifecycleOwner) {
                chatAdapter.setItems(it)
                // Posting defers the retry check until the view's message queue runs, after the
                // adapter update.
                binding.rvChat.post(pendingRunnable)
            }
        }
        getViewModel().actionEvent.observe(viewLifecycleOwner) {
            // A cleared action (the answer was final) takes the panel away.
            if (it == null) actionManager.renderAction(null, null) else showActionView(it.first, it.second)
        }
        getViewModel().errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    override fun initViews() {
        with(binding.rvChat) {
            layoutManager = LinearLayoutManager(this@ChatFragment.context)
            chatAdapter = ChatMessagesAdapter()
            adapter = chatAdapter
        }
        actionManager = ChatActionHolder(
            binding.chatFragmentContainer,
            keyboardDelegate = this,
            listener = this,
            fragmentManager = parentFragmentManager,
            phoneVerifier = phoneVerifier,
        ) {
            // The lambda is stored by the holder, so createProcessor runs only when the holder
            // asks for callbacks, not during initViews.
            getViewModel().createProcessor().callbacks
        }

        binding.rvChat.addOnLayoutChangeListener(ScrollOnLayoutChangeListener(this))
    }

    override fun onSelected(fromAction: ChatAction, source: ChatActionSource) =
        getViewModel().onActionCompleted(fromAction, source)

    protected open fun showActionView(action: ChatAction, payload: Any?) {
        when (action) {
            is ChatAction.BackAction -> goBack(payload)
            else -> actionManager.renderAction(action, payload)
        }
    }

    protected open fun goBack(payload: Any?) {
        activity?.onBackPressed()
    }

    protected open fun showError(error: String) {
        showBanner(error)
        // After the banner the screen always closes, so an error ends the chat.
        activity?.onBackPressed()
    }

    protected fun retryIfNeeded() {
        // Only a pending InputType action makes the view model repeat the previous step; null or
        // any other action does nothing.
        val activeAction = getViewModel().actionEvent.value?.first
        if (activeAction is ChatAction.InputType) {
            getViewModel().processPreviousStep()
        }
    }

    abstract fun getViewModel(): CommonChatViewModel

    override fun onInputBound(editText: EditText) {
        showKeyboard(editText)
    }

    override fun onCleared() {
        hideKeyboard()
    }

    override fun scrollToBottom() {
        // The last index is the item count minus one, for example 5 items scroll to position 4.
        binding.rvChat.scrollToPosition(chatAdapter.itemCount - 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)
        with(phoneVerifier) {
            getOtp(requestCode, resultCode, intentData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneVerifier =
            SmsPhoneVerifier(context = requireContext(), callback = this@ChatFragment)
    }

    override fun onPause() {
        with(binding.rvChat) {
            removeCallbacks(pendingRunnable)
        }
        hideKeyboard()
        // Unregistering here pairs with registerReceiver in onResume, so SMS is received only
        // while resumed.
        phoneVerifier.unregisterReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        phoneVerifier.registerReceiver()
    }

    // The result comes back in onActivityResult under request code 202
    override fun launchIntent(intent: Intent) {
        startActivityForResult(intent, 202)
    }
}
