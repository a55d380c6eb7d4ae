package app.chat2

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionHolder
import app.chat.actionview.InputListener
import chat.otp.SmsPhoneVerifier
import chat.otp.SmsRetriever
import app.databinding.ChatFragmentBinding
import app.document.ui.BaseFragment
import com.google.gson.internal.viewBinding
import jaja.asda.co.uk.R

internal abstract class ChatFragment : BaseFragment(),
    ChangeListener,
    InputListener,
    SmsRetriever.SmsListener {

    private val binding by viewBinding(ChatFragmentBinding::bind)

    private lateinit var chatAdapter: ChatMessagesAdapter

    private lateinit var actionManager: ChatActionHolder

    private lateinit var phoneVerifier: SmsPhoneVerifier

    /**
     * One shared instance, so the removeCallbacks in onPause can cancel the same posted runnable.
     */
    private val pendingRunnable = Runnable {
        retryIfNeeded()
    }

    override fun getLayoutId(): Int = R.layout.chat_fragment

    override fun onToggled(fromAction: ChatAction, enabled: Boolean) {
        viewModel.actionFilter.value = fromAction to enabled
    }

    override fun onPostViewCreated() {
        with(viewModel) {
            val unfiltered = messages
            val isTypingLiveData = isTyping
            unfiltered.combineWith(isTypingLiveData) {
                TypingState(unfiltered.value, isTypingLiveData.value)
            }.observe(viewLifecycleOwner,
                    createObserver<TypingState> {
                        // Skips the update while messages is null; typing-state changes alone
                        // never clear the list.
                        it.displayMessages ?: return@createObserver
                        val items = it.displayMessages.map(ChatType::ListItem)
                        chatAdapter.submitList(items)
                        // Posted, not called directly, so the retry runs after the newly submitted
                        // list has been laid out.
                        binding.rvChat.post(pendingRunnable)
                    })
        }
        viewModel.actionEvent.observe(viewLifecycleOwner) {
            showActionView(it.first, it.second)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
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
            inputListener = this,
            listener = this,
            fragmentManager = parentFragmentManager,
            phoneVerifier = phoneVerifier,
        ) {
            viewModel.createProcessor().preferredCountry
        }

        binding.rvChat.addOnLayoutChangeListener(ScrollOnLayoutChangeListener(this))
    }

    override fun onSelected(fromAction: ChatAction, source: ChatActionSource) =
        viewModel.onActionCompleted(fromAction, source)

    protected open fun showActionView(action: ChatAction?, payload: Any?) {
        when (action) {
            is ChatAction.BackAction -> goBack(payload)
            else -> actionManager.renderAction(action, payload)
        }
    }

    protected open fun goBack(payload: Any?) {
        activity?.onBackPressed()
    }

    protected open fun showError(error: String) {
        showDefaultBanner(error)
        // An error always shows the banner and then leaves this screen.
        activity?.onBackPressed()
    }

    private fun retryIfNeeded() {
        val activeAction = viewModel.actionEvent.value?.first
        // Only an input-type action re-runs the previous step; any other action, or none, leaves
        // the flow alone.
        if (activeAction is ChatAction.InputType) {
            viewModel.processPreviousStep()
        }
    }

    abstract val viewModel: CommonChatViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)
        with(phoneVerifier) {
            getOtp(requestCode, resultCode, intentData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because initViews hands this instance to ChatActionHolder, so it must already
        // be assigned.
        phoneVerifier =
            SmsPhoneVerifier(context = requireContext(), smsListener = this@ChatFragment)
    }

    override fun onPause() {
        with(binding.rvChat) {
            // Drops any pending retry so it cannot run while the fragment is paused.
            removeCallbacks(pendingRunnable)
        }
        hideKeyboard()
        // Paired with registerReceiver in onResume, so the SMS receiver is registered only while
        // the fragment is resumed.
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
