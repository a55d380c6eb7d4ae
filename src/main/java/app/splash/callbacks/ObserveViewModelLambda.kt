/*
 * Turns each app status emitted by the guard view model into a splash-screen response: a dialog, a
 * move to another screen, or a proceed signal for the router view model. Collection runs only
 * while the activity is at least resumed, and each status goes to ViewModelEventCollector.
 * Blocking dialogs are kept in activity.alertDialog, so a new one first dismisses the old one.
 */
package app.splash.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.versioning.AppStatus
import androidx.core.content.ContextCompat
import android.graphics.drawable.ColorDrawable
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.NoInternetActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.splash.maintenance.MaintenanceActivity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// --- observeViewModel lambda ---
class ObserveViewModelLambda(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle stops collecting when the activity drops below RESUMED and starts
        // again on return, so a status is not acted on while the screen is in the background.
        activity.guardViewModel.appStatus
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
            .collect(ViewModelEventCollector(activity))
    }

    /**
     * Handles one status at a time; statuses with no branch are ignored.
     */
    class ViewModelEventCollector(private val activity: SplashActivity) : FlowCollector<AppStatus> {
        override suspend fun emit(value: AppStatus) {
            when (value) {
                AppStatus.UPGRADE_FORCED -> {
                    // Dismiss any dialog still shown before storing the new one, so only one
                    // blocking dialog stays referenced.
                    activity.alertDialog?.dismiss()
                    activity.alertDialog = activity.progressHelper.showSimpleDialog(
                        title = activity.getString(R.string.general_upgrade_required_title),
                        message = activity.getString(R.string.general_upgrade_required_message),
                        okBtnText = activity.getString(R.string.general_upgrade_required_button),
                        okClick = OpenPlayStoreAction(activity),
                    )
                    // Tints the window background with the overlay colour behind the dialog.
                    activity.window?.setBackgroundDrawable(
                        ColorDrawable(ContextCompat.getColor(activity, R.color.colorUpgradeRequiredOverlay))
                    )
                }

                AppStatus.UPGRADE_RECOMMENDED -> {
                    // This dialog is not stored in alertDialog; cancelling it sends the same
                    // proceed signal as OK, so the splash flow continues without the upgrade.
                    activity.progressHelper.showConfirmDialog(
                        title = activity.getString(R.string.general_upgrade_required_title),
                        message = activity.getString(R.string.general_upgrade_required_message),
                        okBtnText = activity.getString(R.string.general_upgrade_required_button),
                        cancelText = activity.getString(R.string.general_cancel),
                        okClick = OpenPlayStoreListener(activity),
                        cancelClick = SignalReadyAction(activity),
                    )
                }

                AppStatus.NO_INTERNET_CONNECTION -> {
                    activity.startActivity(Intent(activity, NoInternetActivity::class.java))
                }

                AppStatus.OK -> {
                    // Posting null signals the router view model to move on; the value carries no
                    // data.
                    activity.routerViewModel.proceedEvent.postValue(null)
                }

                AppStatus.UNDER_MAINTENANCE_FORCED -> {
                    val entryPoint = MaintenanceActivity.EntryPoint.REQUIRED_SERVICE_UNAVAILABLE
                    activity.startActivity(
                        Intent(activity, MaintenanceActivity::class.java)
                            .putExtra("entryPoint", entryPoint)
                    )
                    // Finishing splash after starting the maintenance screen removes it from the
                    // back stack.
                    activity.finish()
                }

                AppStatus.DEVICE_TIME_INCORRECT -> {
                    val entryPoint = MaintenanceActivity.EntryPoint.DEVICE_TIME_INCORRECT
                    activity.startActivity(
                        Intent(activity, MaintenanceActivity::class.java)
                            .putExtra("entryPoint", entryPoint)
                    )
                    activity.finish()
                }
                AppStatus.DEVICE_ROOTED -> {
                    activity.alertDialog?.dismiss()
                    // The OK button finishes the splash activity instead of proceeding.
                    activity.alertDialog = activity.progressHelper.showSimpleDialog(
                        title = activity.getString(R.string.app_name),
                        message = activity.getString(R.string.general_rooted_device_detected),
                        okBtnText = activity.getString(R.string.general_ok),
                        okClick = FinishActivityAction(activity),
                    )
                    activity.window?.setBackgroundDrawable(
                        ColorDrawable(ContextCompat.getColor(activity, R.color.colorUpgradeRequiredOverlay))
                    )
                }

                else -> {}
            }
        }
    }
}
