/*
 * Shows the notification preference list and keeps it in step with the view model. The view
 * model's item list flows into the adapter, and its document events become navigation to the
 * document screen. Toggles and link taps from the adapter come back through the listener methods
 * here. initViews must assign the adapter before onPostViewCreated starts collecting, or the
 * lateinit read throws.
 */
package jaja.co.uk.presentation.screens.preferences.notification

import agreement.AgreementParam
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentNotificationPreferencesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.notification.OpenEnableNotificationsAction
import app.notification.NotificationPreferencesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.notification.preferences.NotificationListAdapter

class NotificationPreferencesFragment :
    BaseFragment(),
    NotificationListAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.fragment_notification_preferences

    private val binding: FragmentNotificationPreferencesBinding by viewBinding(FragmentNotificationPreferencesBinding::bind)

    private val viewModel: NotificationPreferencesViewModel by viewModel()

    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NotificationListAdapter

    /**
     * The fragment itself is the adapter's listener, so row toggles, refreshes and link clicks
     * call back into this class.
     */
    override fun initViews() {
        adapter = NotificationListAdapter(this)
        binding.rvAgreementParams.adapter = adapter
        binding.rvAgreementParams.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart on
            // return, so no list update or navigation happens while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine; collecting both in one block would not
                // reach the second until the first flow ended.
                launch {
                    viewModel.adapter.collectLatest { items ->
                        adapter.submitList(items)
                    }
                }
                launch {
                    // Each loaded document opens in the document screen.
                    viewModel.documentEvents.collectLatest { document ->
                        navigateTo(R.id.privacyDocumentAction, bundleOf(
                            "public_document_title" to document.name,
                            "public_document_url" to document.url,
                            "document_type" to document.contentType
                        ))
                    }
                }
            }
        }
    }

    /**
     * Returns whether the toggle was accepted. Only a card-activity param switched on while
     * featureToggles.enabled() is false is refused; switching off, or any other param, always
     * reaches updatePreference.
     */
    override fun onParamToggled(param: AgreementParam, enabled: Boolean): Boolean {
        val isUserPreference = param.isCardActivity
        val notAllowOptIntOptOutNotificationBlocked =
            isUserPreference && enabled && !viewModel.featureToggles.enabled()
        if (notAllowOptIntOptOutNotificationBlocked) {
            // notification for card activity and notification is blocked
            getDialogsManager().showConfirmDialog(
                title = getString(R.string.notification_settings_dialog_title),
                message = getString(R.string.notification_settings_dialog_message),
                positiveButton = getString(R.string.notification_settings_dialog_positive_btn_text),
                negativeButton = getString(R.string.notification_settings_dialog_negative_btn_text),
                onPositiveButtonClicked = OpenEnableNotificationsAction(this)
            )
            // The refused change never reaches the view model.
            return false
        }

        viewModel.updatePreference(
            preference = param,
            enabled = enabled
        )
        return true
    }

    override fun onRefresh() {
        runDebounced {
            viewModel.loadPrivacyNotice()
        }
    }

    /**
     * Navigation is not done here; it comes only from the documentEvents collector.
     */
    override fun onLinkClicked(name: String, url: String) {
        runDebounced {
            viewModel.loadPrivacyPolicy(name, url)
        }
    }
}
