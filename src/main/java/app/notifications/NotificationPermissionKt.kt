/*
 * Shows a screen asking the user to turn on notifications and handles the POST_NOTIFICATIONS
 * permission for it. requestNotificationPermission renders notificationRationale, whose button
 * either launches the system permission prompt or opens the app's notification settings.
 * Completion is signalled on resume: before the button is tapped it finishes only if permission is
 * already granted, and after a tap any resume reports the result and finishes whatever the
 * outcome. The showDialog flag links the tap to that later resume.
 */
package app.notifications

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.widgets.ActionButton as PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import enablenotifications.SummaryViewModel
import jaja.asda.co.uk.R
import notificationevents.EnableNotificationsTappedEvent
import org.koin.androidx.compose.koinViewModel
import app.theme.AppTheme
import app.theme.body
import app.theme.heading

@Composable
fun notificationRationale(
    onCta: () -> Unit
) {
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // The weight with fill false lets the message column take only the space left after
            // the button, so the button stays at the bottom while the text is centred above it.
            Column(
                modifier = Modifier.weight(1f, fill = false).padding(horizontal = AppTheme.spacing.large).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(painter = painterResource(R.drawable.ic_card_activity), contentDescription = null, modifier = Modifier.padding(bottom = AppTheme.spacing.large), tint = AppTheme.colors.iconPrimary)
                Text(text = stringResource(R.string.notification_permissions_heading), modifier = Modifier.padding(bottom = AppTheme.spacing.medium), color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.heading)
                Text(text = stringResource(R.string.notification_permissions_body), color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center, style = AppTheme.typography.body)
            }
            // The caller supplies onCta; requestNotificationPermission passes the lambda that
            // picks between the prompt and settings.
            PrimaryButton(onCta, stringResource(R.string.notification_permissions_cta))
        }
    }
}

/**
 * POST_NOTIFICATIONS and ACTION_APP_NOTIFICATION_SETTINGS are inlined constants from newer API
 * levels, hence the lint suppression; the SDK checks below decide when each is used.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("InlinedApi")
@Composable
fun requestNotificationPermission(
    onComplete: () -> Unit,
    viewModel: SummaryViewModel = koinViewModel()
) {
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) { viewModel.onScreenCreated() }
    // Holds the state of the single POST_NOTIFICATIONS permission; its status is re-read on every
    // resume and on every tap.
    val multiplePermissionsState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Set once the user has tapped the call to action
    var showDialog by remember { mutableStateOf(false) }

    // Runs on the first resume and again on every later return to this screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        val isPermissionGranted = multiplePermissionsState.status.isGranted
        // Gating on showDialog keeps the first resume, before any tap, from being reported as a
        // permission result.
        if (showDialog) {
            viewModel.trackPermissionResult(isPermissionGranted)
        }
        if (!showDialog) {
            // Before a tap, an already granted permission skips the screen; a missing one leaves
            // the rationale showing.
            if (multiplePermissionsState.status.isGranted) {
                onComplete()
            }
        } else {
            // After a tap the flow finishes even when permission was denied, so the user is not
            // asked again here.
            onComplete()
        }
    }

    val context = LocalContext.current
    notificationRationale(onCta = {
        showDialog = true
        val showRationaleDialog = multiplePermissionsState.status.shouldShowRationale
        val isAndroid13 = viewModel.deviceInfo.sdkInt >= 33
        val canRequest = !viewModel.notificationPreferences.isPaused() || showRationaleDialog

        // The system prompt is only usable on Android 13+ and while it has not been permanently declined;
        // otherwise fall back to the app's notification settings screen.
        if (isAndroid13 && canRequest) {
            // Both branches record the same tap event and call start before acting.
            viewModel.analytics.track(EnableNotificationsTappedEvent())
            viewModel.notificationPreferences.start()
            // On this path start is immediately followed by stop, while the settings path leaves
            // only start called.
            viewModel.notificationPreferences.stop()
            multiplePermissionsState.launchPermissionRequest()
        } else {
            viewModel.analytics.track(EnableNotificationsTappedEvent())
            viewModel.notificationPreferences.start()
            context.startActivity(
                if (Build.VERSION.SDK_INT >= 26) {
                    // FLAG_ACTIVITY_NEW_TASK is added because LocalContext may not be an Activity.
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    // Below API 26 the app is identified through the app_package and app_uid
                    // extras instead of EXTRA_APP_PACKAGE.
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra("app_package", context.packageName).putExtra("app_uid", context.applicationInfo.uid)
                }
            )
        }
    })
}
