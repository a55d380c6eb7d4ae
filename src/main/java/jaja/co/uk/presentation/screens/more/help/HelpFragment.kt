/*
 * Runs the help screen: an FAQ entry, a live-chat button, a support phone list or out-of-hours
 * panel, and an opening-hours hint. Navigation arguments, or default HelpPreferences when absent,
 * supply the constructor parameters for both view models. Availability flows from
 * LiveChatAvailabilityViewModel drive the view state, and its closeEvent and proceedEvent set the
 * button loading and navigate into chat. Phone taps from ContactAdapter and from the linked hint
 * text both end in dialPhoneNumber. helpViewModel observes the view lifecycle between onViewReady
 * and onDestroyViewCleanup.
 */
package jaja.co.uk.presentation.screens.more.help

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import livechat.ChatAvailability
import app.document.ui.BaseFragment
import app.ui.clicks.ClickActionLambda
import app.ui.clicks.DebouncedClickListener
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import org.koin.core.parameter.parametersOf
import android.view.View
import dorrerio.FeatureFlag
import databinding.FragmentHelpBinding
import status.isChatOpen
import util.isTrue
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.help.livechat.CustomerSupportItems
import app.help.livechat.FaqNavigationAction
import app.help.livechat.HelpFragmentArgs
import app.help.livechat.LiveChatAvailabilityViewModel
import app.help.livechat.MessageCentreClickAction
import app.help.livechat.SupportListToggleAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.ChatSnackbarParams as SnackbarMessage
import app.ui.text.applyClickableSpans as makeLinks
import app.ui.text.setVisible

class HelpFragment : BaseFragment(), ContactAdapter.Listener {

    /**
     * Lazy, so the arguments are read on first use, which is when either view model is first
     * created; requireArguments throws if the fragment has no bundle, and a null helpPreferences
     * falls back to a default instance.
     */
    private val preferences: HelpPreferences by lazy {
        HelpFragmentArgs.fromBundle(requireArguments()).helpPreferences
            ?: HelpPreferences()
    }

    /**
     * Koin passes showLiveChat then hideContactNumbers as parameters, so the view model's
     * constructor order must match this order.
     */
    val fragmentViewModel: LiveChatAvailabilityViewModel by viewModel {
        parametersOf(preferences.showLiveChat, preferences.hideContactNumbers)
    }

    private val helpViewModel: HelpViewModel by viewModel {
        parametersOf(preferences.contactSupportScreen)
    }

    val binding by viewBinding(FragmentHelpBinding::bind)

    // Result code 325 from the repayment screen shows a snackbar above the bottom navigation
    private val repaymentLauncher = registerForActivityResult(StartActivityForResult()) { val resultCode = it.resultCode
        if (resultCode == 325) {
            // The offset is the bottom navigation height converted to pixels.
            showSnackbar(
                getString(R.string.received_repayments_snackbar),
                SnackbarMessage.MessagePosition.Offset(resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height))
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_help

    override fun onViewReady() {
        binding.llFAQAction.setDebouncedClickListener(FaqNavigationAction(this))
        // This button passes an explicit 3000 to DebouncedClickListener, while the FAQ and
        // out-of-hours rows leave the timing to setDebouncedClickListener.
        binding.btnLiveChatAction.setOnClickListener(
            DebouncedClickListener(3000, ClickActionLambda(MessageCentreClickAction(this)))
        )
        binding.vSupportHours.clOutOfHours.setDebouncedClickListener(SupportListToggleAction(this))
        // Registers helpViewModel on the view lifecycle rather than the fragment's;
        // onDestroyViewCleanup removes it, so each view instance adds it once.
        viewLifecycleOwner.lifecycle.addObserver(helpViewModel)
    }

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The four collectors run only while the view is at least STARTED and are restarted on
            // return; collectLatest cancels a block that is still running when a newer value
            // arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    fragmentViewModel.liveChatAvailable.collectLatest {
                        binding.btnLiveChatAction.setVisible(it)
                    }
                }

                launch {
                    fragmentViewModel.availabilityUpdates.collectLatest {
                        // AVAILABLE leaves the button untouched here; any other value clears the
                        // loading state set by the chat events below and shows the out-of-hours
                        // hint or, for every other state, the disabled hint.
                        if (it != ChatAvailability.AVAILABLE) {
                            binding.btnLiveChatAction.setLoading(false)
                            if (it == ChatAvailability.UNAVAILABLE_OUT_OF_HOURS) {
                                showSnackbar(requireContext().getString(R.string.live_chat_out_of_hours_hint))
                            } else {
                                showSnackbar(requireContext().getString(R.string.live_chat_disabled_hint))
                            }
                        }
                    }
                }

                launch {
                    fragmentViewModel.contactNumberAvailable.collectLatest {
                        binding.apply {
                            // When true, the out-of-hours arrays are loaded but rvSupport is
                            // hidden and the out-of-hours title and panel are shown; when false,
                            // the regular list is visible and the panel hidden. The adapter is
                            // rebuilt on every emission either way.
                            if (it) {
                                setupSupportList(R.array.help_out_of_hours_title_array, R.array.help_out_of_hours_phone_numbers_array)
                            } else {
                                setupSupportList(R.array.help_title_customer_support_array, R.array.help_customer_support_phone_numbers_array)
                            }
                            rvSupport.setVisible(!it)
                            vSupportHours.tvOutOfHoursTitle.setVisible(it)
                            vSupportHours.clOutOfHours.setVisible(it)
                        }
                    }
                }
                launch {
                    fragmentViewModel.contactNumberStatus.collectLatest { chatStatus ->
                        binding.tvHintOpeningHours.setText(if (chatStatus.isChatOpen) R.string.help_chat_opening_hours_label else R.string.contact_support_default_opening_hours)
                    }
                }
            }
        }

        // Both events set the button loading before navigating; it is cleared only by a
        // non-AVAILABLE availability update.
        fragmentViewModel.closeEvent.observe(viewLifecycleOwner) {
            binding.btnLiveChatAction.setLoading(true)

            navigateTo(
                R.id.liveChatRootOptionsAction
            )
        }

        fragmentViewModel.proceedEvent.observe(viewLifecycleOwner) {
            binding.btnLiveChatAction.setLoading(true)

            navigateTo(
                R.id.liveChatCurrentSessionAction
            )
        }
    }

    override fun initViews() {
        with(binding) {
            // Opens the repayment screen when the fragment result arrives
            parentFragmentManager.setFragmentResultListener("selfServe", this@HelpFragment) { _, _ ->
                repaymentLauncher.launch(
                    RepaymentActivity.IntentFactory.createIntent(requireContext(), null)
                )
            }

            tvHaveYouChecked.setVisible(preferences.showFaq)
            tvFAQDescription.setVisible(preferences.showFaq)
            llFAQAction.setVisible(preferences.showFaq)
            // The link text itself is passed to dialPhoneNumber when tapped, so that string is
            // what gets dialled.
            val linkedText = requireContext().getString(R.string.help_customer_support_linked_text)
            tvHintOpeningHours.makeLinks(
                arrayOf(Pair(linkedText, View.OnClickListener { dialPhoneNumber(linkedText) })),
                true
            )
            // The label is chosen once from the MESSAGE_CENTRE flag; isTrue() selects the chat
            // label, otherwise the live-chat label is used.
            btnLiveChatAction.title = (
                getString(
                    if (fragmentViewModel.toggleRepository.isEnabled(FeatureFlag.MESSAGE_CENTRE).isTrue())
                        R.string.help_chat_button
                    else
                        R.string.help_link_live_chat
                )
            )
        }
    }

    override fun onDestroyViewCleanup() {
        viewLifecycleOwner.lifecycle.removeObserver(helpViewModel)
    }

    private fun setupSupportList(titleRes: Int, phoneNumberRes: Int) {
        // Both string arrays are copied into mutable lists and passed together to
        // CustomerSupportItems.
        val titleItems = resources.getStringArray(titleRes).toMutableList()
        val phoneNumberItems = resources.getStringArray(phoneNumberRes).toMutableList()
        binding.rvSupport.adapter =
            ContactAdapter(
                this@HelpFragment,
                CustomerSupportItems(
                    titleItems,
                    phoneNumberItems
                )
            )
        // A new adapter and layout manager replace the old ones on each call.
        binding.rvSupport.layoutManager = LinearLayoutManager(context)
    }

    override fun dialPhoneNumber(phoneNumber: String) {
        val context = requireContext()
        // ACTION_DIAL only opens a dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:$phoneNumber")
        }
        // A null resolveActivity means no app handles the intent, so a toast is shown instead of
        // calling startActivity, which would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, context.getString(R.string.general_default_dial_app_not_found), Toast.LENGTH_LONG)
                .show()
        } else {
            context.startActivity(intent)
        }
    }
}
