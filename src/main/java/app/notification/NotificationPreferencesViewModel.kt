/*
 * Loads notification preference params once, when the view model is created, and publishes them in
 * uiState, which adapter wraps. The public methods each launch in mainScope and pass the view
 * model itself to an action or helper. Those actions read the repositories it exposes and emit
 * documents as one-shot events, which are readable through documentEvents.
 */
package app.notification

import jaja.co.uk.domain.entity.PublicDocument
import agreement.AgreementParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import dispatchers.DispatcherProvider
import app.param.ParamSource
import app.param.ParamUpdater
import app.notification2.PreferenceItemMapper
import flags.FeatureToggle
import dorrerio.FeatureToggles
import domain.FlowHandler
import ixvavik.ResourceProvider

class NotificationPreferencesViewModel(
        val preferencesRepository: ParamSource,
        val updater: ParamUpdater,
        val preferenceItemMapper: PreferenceItemMapper,
        val featureToggles: FeatureToggle,
        val notificationsTracker: FeatureToggles,
        val privacyRepository: FlowHandler,
        val documentsProvider: ResourceProvider,
        analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    /**
     * Starts as an empty list, so observers see nothing until the init load completes.
     */
    val uiState = MutableStateFlow(ValueHolder(emptyList<AgreementParam>()))

    /**
     * Flow built from [uiState].
     */
    val adapter: NotificationParamsFlow by lazy { NotificationParamsFlow(uiState, this) }

    /**
     * With no replay or buffer, emit waits for current subscribers, and a document emitted while
     * nothing collects is lost.
     */
    val documents = MutableSharedFlow<PublicDocument>()
    val documentEvents: SharedFlow<PublicDocument> = documents.asSharedFlow()

    init {
        mainScope.launch {
            uiState.value = preferencesRepository.collectParams().filterEnabledNotifications().let { ValueHolder(it) }
        }
    }

    /**
     * Returns the same list in both cases. With the toggle off, each param that is both card
     * activity and on is first passed to updater with "OFF", one call at a time, before uiState is
     * set.
     */
    private suspend fun List<AgreementParam>.filterEnabledNotifications() = when {
        featureToggles.enabled() -> this
        else -> onEach {
            if (it.isCardActivity && it.isOn) {
                updater.updateParam(it, "OFF") // turn off state
            }
        }
    }

    /**
     * Returns at once; the update runs later in mainScope.
     */
    fun updatePreference(preference: AgreementParam, enabled: Boolean) {
        mainScope.launch { updatePreference(this@NotificationPreferencesViewModel, preference, enabled) }
    }

    fun loadPrivacyNotice() {
        mainScope.launch { LoadPrivacyNoticeAction(this@NotificationPreferencesViewModel)() }
    }

    fun loadPrivacyPolicy(title: String, url: String) {
        mainScope.launch { LoadPrivacyPolicyAction(this@NotificationPreferencesViewModel, title, url)() }
    }
}
