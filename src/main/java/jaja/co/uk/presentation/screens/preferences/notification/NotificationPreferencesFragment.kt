package jaja.co.uk.presentation.screens.preferences.notification

import agreement.AgreementParam
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.document.ui.BaseFragment
import com.google.gson.internal.c_2
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentNotificationPreferencesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notification.DocumentManagerEvent
import app.notification.NotificationPreferencesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.notification.preferences.NotificationListAdapter

class NotificationPreferencesFragment :
    BaseFragment(),
    NotificationListAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.fragment_notification_preferences

    private val binding: FragmentNotificationPreferencesBinding by c_2.I(this, FragmentNotificationPreferencesBinding::bind)

    private val viewModel: NotificationPreferencesViewModel by viewModel()

    private lateinit var adapter: NotificationListAdapter

    override fun initViews() {
        // This must be assigned before any list emission reaches submitList, or the lateinit read
        // throws.
        adapter = NotificationListAdapter(this)
        binding.rvAgreementParams.adapter = adapter
        binding.rvAgreementParams.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns,
            // so nothing is handled while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own coroutine so one flow never waits for the other
                // to finish.
                launch {
                    viewModel.adapter.collectLatest { items ->
                        adapter.submitList(items)
                    }
                }
                launch {
                    // Events other than DocumentLoaded are ignored here.
                    viewModel.documentEvents.collectLatest { documentEvent ->
                        if (documentEvent is DocumentManagerEvent.DocumentLoaded) {
                            showDocument(
                                documentEvent.documentTitle,
                                documentEvent.establishmentCode,
                                documentEvent.localPath
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning false tells the caller the change was not applied and no preference update was
     * sent. Returning true means the update was passed to the view model.
     */
    override fun onParamToggled(param: AgreementParam, enabled: Boolean): Boolean {
        val isUserPreference = param.isCardActivity
        // Only switching a card-activity parameter on is blocked, and only while the feature
        // toggle is off. Switching it off always goes through.
        val notAllowOptIntOptOutNotificationBlocked =
            isUserPreference && enabled && !viewModel.featureToggles.enabled()
        if (notAllowOptIntOptOutNotificationBlocked) {
            // notification for card activity and notification is blocked
            dialogsManager.showConfirmDialog(
                title = getString(R.string.notification_settings_dialog_title),
                message = getString(R.string.notification_settings_dialog_message),
                positiveButton = getString(R.string.notification_settings_dialog_positive_btn_text),
                negativeButton = getString(R.string.notification_settings_dialog_negative_btn_text),
                onPositiveButtonClicked = { openNotificationSettings() }
            )
            return false
        }

        viewModel.updatePreference(
            param = param,
            enabled = enabled
        )
        return true
    }

    override fun onRefresh() {
        runDebounced {
            viewModel.loadPrivacyNotice()
        }
    }

    override fun onLinkClicked(name: String, url: String) {
        runDebounced {
            viewModel.loadPrivacyPolicy(name, url)
        }
    }
}
