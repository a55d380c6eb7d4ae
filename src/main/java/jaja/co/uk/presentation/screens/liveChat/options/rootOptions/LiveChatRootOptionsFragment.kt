/*
 * Shows the top-level live chat options in a list: the view model's options LiveData feeds the
 * adapter, and a tapped row comes back through onOptionSelected. A selection goes one of three
 * ways: to the option's custom destination, to a sub-options screen, or straight into chat with
 * its label as the subject. The observer assumes initViews has already created the adapter. When
 * the activity is finishing, onPause asks the repository to show the options sheet, and every
 * resume records a tracking event.
 */
package jaja.co.uk.presentation.screens.liveChat.options.rootOptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import jaja.co.uk.presentation.common.viewBinding
import databinding.FragmentLiveChatOptionsBinding
import app.livechat.events.LiveChatSheetKind
import app.livechat.events.OptionsSheetEvent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import java.io.Serializable
import live.chat.options.LiveChatOptionsViewModel
import live.chat.options.LiveChatSubOptionsAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.document.ui.BaseFragment

class LiveChatRootOptionsFragment : BaseFragment(), OptionsAdapter.OptionListener {
    private val binding by viewBinding(FragmentLiveChatOptionsBinding::bind)
    private val viewModel: LiveChatOptionsViewModel by viewModel()

    /**
     * This is lateinit, so any use before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OptionsAdapter

    override fun getLayoutResId() = R.layout.fragment_live_chat_options

    override fun onPostViewCreated() {
        viewModel.options.observe(viewLifecycleOwner) { list ->
            adapter.replaceItems(list)
        }
    }

    override fun initViews() {
        adapter = OptionsAdapter(this)
        binding.optionsList.adapter = adapter
    }

    /**
     * A custom destination takes priority over sub-options, so only an option with neither one
     * opens chat directly.
     */
    override fun onOptionSelected(option: LiveChatOption) {
        val customDestination = option.customDestination
        if (customDestination != null) {
            navigate(customDestination)
        } else if (option.subOptions != null) {
            Navigation.findNavController(requireView()).navigate(LiveChatSubOptionsAction(option))
        } else {
            val label = option.label
            val chatCategory = option.chatCategory
            val bundle = Bundle()
            bundle.putString("chatSubject", label)
            // The category is stored as Parcelable or Serializable, whichever ChatCategory implements
            if (Parcelable::class.java.isAssignableFrom(ChatCategory::class.java)) {
                bundle.putParcelable("chatCategory", chatCategory as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChatCategory::class.java)) {
                bundle.putSerializable("chatCategory", chatCategory as Serializable?)
            }
            // If ChatCategory implements neither interface, the bundle carries only chatSubject.
            Navigation.findNavController(requireView()).navigate(R.id.actionLiveChat, bundle, null)
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs only when the activity is finishing, not on ordinary pauses such as going to
        // the background.
        if (requireActivity().isFinishing) {
            viewModel.repository.show(LiveChatSheetKind.OPTIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        // The event fires on every resume, so coming back from a sub-options screen records it
        // again.
        viewModel.repository.tracker.track(OptionsSheetEvent())
    }
}
