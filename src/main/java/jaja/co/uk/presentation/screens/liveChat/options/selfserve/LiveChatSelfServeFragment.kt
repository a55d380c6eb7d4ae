/*
 * Shows one self-serve live chat sub-option. It reads the option from the fragment arguments and
 * fills the title, description and button label from its details. It then connects the button's
 * primary and secondary clicks to two handlers that are given this fragment.
 */
package jaja.co.uk.presentation.screens.liveChat.options.selfserve

import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import app.databinding.FragmentLiveChatSelfServeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.livechat.selfserve.SelfServeActionClickHandler
import app.livechat.selfserve.SelfServeChatClickHandler
import app.livechat.selfserve.ViewModelHolder
import app.document.ui.BaseFragment

class LiveChatSelfServeFragment : BaseFragment() {
    val viewModel = viewModel<ViewModelHolder>()
    val binding by viewBinding(FragmentLiveChatSelfServeBinding::bind)

    /**
     * The option is decoded on first use, so requireArguments() throws if the fragment has no
     * arguments.
     */
    val args = lazy {
        LiveChatSelfServeFragmentArgs.ArgsFactory.fromBundle(requireArguments()).option
    }

    override fun getLayoutResId(): Int = R.layout.fragment_live_chat_self_serve

    override fun initViews() {
        // When details is null, the views keep their layout defaults.
        args.value.details?.run {
            binding.tvTitle.text = title
            binding.tvDescription.text = description
            binding.btnGeneralAction.setPrimaryText(buttonLabel)
        }
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(SelfServeActionClickHandler(this))
        binding.btnGeneralAction.setOnSecondaryClick(SelfServeChatClickHandler(this))
    }
}
