/*
 * Shows an identity-verification prompt and reports to a tracker that it was shown.
 * IdvPromptScreenState is the entry point. It registers a lifecycle observer on the current
 * LifecycleOwner that tracks IdvPromptShownEvent on ON_CREATE, then draws IdvPromptScreen with the
 * caller's callbacks. IdvPromptScreen only lays out the content: an icon, a title and a banner in
 * a block at the top, then an image and an action dialog whose two buttons call the verify and
 * skip callbacks. The observer stays registered only while this composable is in composition for a
 * given owner.
 */
package jaja.co.uk.presentation.screens.verification.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.compose.widgets.actionDialog
import events.IdvPromptShownEvent
import jaja.asda.co.uk.R
import org.koin.androidx.compose.koinViewModel
import app.theme.colors as appColors
import app.theme.dimensions as appDimens
import app.theme.poweredByBottomPadding
import app.theme.promptBannerHorizontalPadding
import app.theme.promptBannerTopPadding
import app.theme.promptContentBottomPadding
import app.theme.promptIconTopPadding
import app.theme.promptSpacerTopPadding
import app.theme.typography as appTypography
import app.theme.bannerTextStyle
import app.theme.promptTitleStyle
import idv.verification.intro.SyncViewModel


/**
 * Holds no state and does no tracking, so any pair of callbacks can drive it, and every user
 * choice leaves through onVerifyButtonClicked or onIdvSkipped.
 */
@Composable
fun IdvPromptScreen(
    modifier: Modifier = Modifier,
    onVerifyButtonClicked: () -> Unit,
    onIdvSkipped: () -> Unit
) {
    // The Scaffold's paddingValues are applied to the outer Column so the content clears the space
    // the Scaffold reserves.
    Scaffold(modifier = modifier.fillMaxWidth()) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centres the icon, title and banner block, and takes only the height that block
            // needs, which leaves the rest of the column for the image and the dialog.
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = appDimens().promptContentBottomPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The null contentDescription makes accessibility services skip the icon,
                    // because the title below carries the meaning. The size is fixed at 60 by 42
                    // dp whatever the drawable's own size.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_idv_identity),
                        contentDescription = null,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(top = appDimens().promptIconTopPadding)
                            .size(width = 60.dp, height = 42.dp),
                        tint = appColors().identityIconTint
                    )
                    Spacer(modifier = Modifier.padding(top = appDimens().promptSpacerTopPadding))

                    Text(
                        text = stringResource(id = R.string.verify_your_identity_text),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = appTypography().promptTitleStyle
                        )
                    Text(
                        text = stringResource(id = R.string.idv_not_verified_banner_text),
                        modifier = Modifier
                            .padding(
                                top = appDimens().promptBannerTopPadding,
                                start = appDimens().promptBannerHorizontalPadding,
                                end = appDimens().promptBannerHorizontalPadding
                            )
                            .align(alignment = Alignment.CenterHorizontally),
                        color = appColors().bannerTextColor,
                        textAlign = TextAlign.Center,
                        style = appTypography().bannerTextStyle
                    )
                }
            }


            Image(
                painter = painterResource(id = R.drawable.powered_be_garsavex),
                contentDescription = "",
                modifier = Modifier.padding(bottom = appDimens().poweredByBottomPadding)
            )
            // The primary button starts verification and the secondary "not now" button skips it.
            // The screen does nothing else on either tap, so the caller handles navigation.
            actionDialog(
                onPrimaryButtonClicked = onVerifyButtonClicked,
                primaryButtonText = stringResource(id = R.string.verify_text),
                secondaryText = stringResource(id = R.string.not_now_verification_button_text),
                onSecondaryButtonClicked = onIdvSkipped,
            )
        }

    }
}


/**
 * Gets SyncViewModel from Koin unless a caller passes one in. The tracking side effect lives here,
 * which keeps IdvPromptScreen free of side effects.
 */
@Composable
fun IdvPromptScreenState(
    modifier: Modifier = Modifier,
    viewModel: SyncViewModel = koinViewModel(),
    onVerifyButtonClicked: () -> Unit,
    onIdvSkipped: () -> Unit,
) {

    // Reports the prompt once the hosting lifecycle is created
    val eventListener = rememberUpdatedState { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                // Adding an observer to a standard LifecycleRegistry replays the events up to the
                // current state, so ON_CREATE arrives even if the owner was created long before.
                // The event is therefore tracked each time the observer is registered. Other
                // events are ignored.
                Lifecycle.Event.ON_CREATE ->{
                    viewModel.tracking.tracker.track(IdvPromptShownEvent())
                }
                else -> {

                }
            }
    }

    // If a different owner is provided, the DisposableEffect below is disposed and run again
    // against the new owner.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner) {
        with(lifecycleOwner.lifecycle) {
            // The observer holds the State rather than the lambda, so it calls the latest
            // eventListener and viewModel without being registered again on each recomposition.
            val observerCallback = ObserverCallback(callback = eventListener)
            addObserver(observerCallback)
            // Removes the observer when the effect leaves composition or the owner changes, so no
            // stale observer is left on a longer-lived lifecycle to track the event again.
            onDispose { removeObserver(observerCallback) }
        }

    }

    // The arguments are positional: modifier, then verify, then skip. Swapping the last two would
    // swap the button actions.
    IdvPromptScreen(
        modifier,
        onVerifyButtonClicked, onIdvSkipped
    )


}
