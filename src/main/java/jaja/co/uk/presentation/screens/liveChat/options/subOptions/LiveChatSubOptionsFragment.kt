/*
 * Shows the sub options under one parent option as a list and hands a tapped option to
 * OnItemPressedCoroutine. The option from the navigation arguments is passed into the view model,
 * whose rootOption supplies both the breadcrumb label and the tracker screen. While the view is
 * started, three view model flows are collected, and each is handed to a handler built around this
 * fragment. Tracking routes the screen on every resume and shows it on pause only when the
 * activity is finishing.
 */
package jaja.co.uk.presentation.screens.liveChat.options.subOptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import databinding.FragmentLiveChatOptionsBinding
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.livechat.LiveChatSubOptionsViewModel
import app.livechat.OnItemPressedCoroutine
import app.livechat.SelfServeActionObserver
import app.livechat.StartChatActionObserver
import app.livechat.SubOptionsCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.document.ui.BaseFragment

class LiveChatSubOptionsFragment : BaseFragment(), LiveChatSubOptionsAdapter.OptionClickListener {

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment has no
     * arguments.
     */
    private val args: LiveChatSubOptionsFragmentArgs
        by lazy {
            LiveChatSubOptionsFragmentArgs.fromBundle(requireArguments())
        }

    /**
     * Koin builds the view model with the argument option as its parameter, which makes args be
     * read here.
     */
    private val viewModel: LiveChatSubOptionsViewModel
        by viewModel { parametersOf(args.option) }

    val binding: FragmentLiveChatOptionsBinding
        by viewBinding(FragmentLiveChatOptionsBinding::bind)

    /**
     * Stays null until initViews runs.
     */
    var adapter: LiveChatSubOptionsAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_live_chat_options

    override fun onOptionClick(option: LiveChatSubOption) {
        // Breadcrumb of the parent option followed by the selected sub option
        val path = arrayOf(viewModel.rootOption.label, option.label).joinToString(" > ")

        // Launched in the view model's ioScope rather than in a view lifecycle scope.
        viewModel.ioScope.launch {
            OnItemPressedCoroutine(option, viewModel, path)
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and are restarted
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.subOptions.collect(SubOptionsCollector(this@LiveChatSubOptionsFragment)) }
                // collectLatest cancels an unfinished handler when a newer value arrives.
                launch { viewModel.chatStartFlow.collectLatest { StartChatActionObserver(this@LiveChatSubOptionsFragment)(it) } }
                launch { viewModel.selfServeFlow.collectLatest { SelfServeActionObserver(this@LiveChatSubOptionsFragment)(it) } }
            }
        }
    }

    override fun initViews() {
        binding.titleText.text = getString(R.string.live_chat_sub_options_title)
        binding.hintText.text = ""

        adapter = LiveChatSubOptionsAdapter(this).apply {
            binding.optionsList.adapter = this
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().apply {
            // Ordinary pauses, such as opening another screen, skip this step.
            if (isFinishing) {
                val liveChatScreen = viewModel.rootOption.liveChatScreen
                if (liveChatScreen != null) {
                    viewModel.chatTracker.show(liveChatScreen)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val liveChatScreen = viewModel.rootOption.liveChatScreen
        if (liveChatScreen != null) {
                // Runs on every resume, including a return from another screen.
                viewModel.chatTracker
                    .route(liveChatScreen)
        }
    }
}
