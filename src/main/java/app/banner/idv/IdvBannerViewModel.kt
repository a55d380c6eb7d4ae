package app.banner.idv

import agreement.cardactivity.AgreementParamsInteractor
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.coroutines.ScopedLauncher
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The home ID&V banner: tracks what the banner shows and switches its agreement param off when the
 * customer closes it.
 */
class IdvBannerViewModel(
    val analytics: AnalyticsTracker,
    val agreementParamsInteractor: AgreementParamsInteractor,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {
    val launcher = ScopedLauncher(dispatcherProvider)

    fun launchTask(
        scope: CoroutineScope,
        idle: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launcher.launch(scope, idle, block)
}
