/*
 * Shows the result screen for a declined identity check. It has a tinted warning icon, explanatory
 * text, a tappable support phone number, a caption and a primary button. The public screen calls
 * track with an Idle event on the view model's state once when it enters composition. It then
 * hands everything to the content composable. The content composable holds no view model and
 * reports user actions only through its two callbacks.
 */
package app.verification.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.widgets.ActionButton as PrimaryButton
import app.theme.body
import app.theme.caption
import app.theme.extraLarge
import app.theme.large
import app.theme.link
import app.theme.medium
import app.theme.TypeUtils
import app.verification.result.event.Idle
import app.viewmodels.StateViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.compose.koinViewModel

/**
 * Takes no view model and keeps no state of its own, so every user action leaves through the two
 * callbacks.
 */
@Composable
internal fun IdvDeclinedVerificationContent(modifier: Modifier = Modifier, onContactCustomerServicesButtonClicked: () -> Unit, onPhoneNumberClicked: (String) -> Unit) {
    // Read once, so the same resource string is both displayed and handed to onPhoneNumberClicked
    // on tap.
    val phoneNumber = stringResource(id = R.string.contact_support_phone_number)
    Scaffold(modifier = modifier.fillMaxSize()) { paddingValues ->
        Column(modifier = modifier.padding(paddingValues), verticalArrangement = Arrangement.Center) {
            Box(contentAlignment = Alignment.Center, modifier = modifier.fillMaxWidth().padding(paddingValues)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning_large),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(color = TypeUtils.colors().warning)
                    )
                    // Medium spacing is used for horizontal insets, large above the body text and
                    // extra large between the text blocks.
                    val spacing = TypeUtils.dimensions().large
                    val extraLargeSpacing = TypeUtils.dimensions().extraLarge
                    val mediumSpacing = TypeUtils.dimensions().medium
                    Text(
                        text = stringResource(id = R.string.verification_result_screen_identity_declined_information_text),
                        modifier = modifier.padding(start = mediumSpacing, top = spacing, end = mediumSpacing, bottom = extraLargeSpacing),
                        color = TypeUtils.textColors().primary,
                        textAlign = TextAlign.Center,
                        style = TypeUtils.typography().body)
                    // Keyed on the callback and the number, so the click lambda is rebuilt only
                    // when either changes rather than on every recomposition.
                    val onClick: () -> Unit = remember(onPhoneNumberClicked, phoneNumber) { { onPhoneNumberClicked(phoneNumber) } }
                    Text(
                        text = phoneNumber,
                        modifier = modifier.padding(start = mediumSpacing, top = extraLargeSpacing, end = mediumSpacing).clickable(onClick = onClick),
                        color = TypeUtils.textColors().primary,
                        style = TypeUtils.typography().link)
                    // Starts from a fresh Modifier, so the caller's modifier is not applied to
                    // this caption.
                    Text(
                        text = stringResource(id = R.string.verification_result_screen_identity_declined_information_subtext),
                        modifier = Modifier.padding(start = mediumSpacing, top = extraLargeSpacing, end = mediumSpacing),
                        color = TypeUtils.textColors().secondary,
                        textAlign = TextAlign.Center,
                        style = TypeUtils.typography().caption)
                }
            }
            // Placed below the centred Box in the same column, and passes the caller's callback
            // straight through.
            PrimaryButton(
                onClick = onContactCustomerServicesButtonClicked,
                text = stringResource(id = R.string.verification_result_screen_identity_declined_button_text)
            )
        }
    }
}

/**
 * Entry point that resolves the view model through Koin unless one is supplied.
 */
@Composable
fun IdvDeclinedVerificationScreen(modifier: Modifier = Modifier, viewModel: StateViewModel = koinViewModel(), onContactCustomerServicesButtonClicked: () -> Unit, onPhoneNumberClicked: (String) -> Unit) {
    // The Unit key runs this only when the screen first enters composition. Recompositions do not
    // repeat it, but leaving and returning fires it again.
    LaunchedEffect(Unit) { viewModel.state.track(Idle()) }
    IdvDeclinedVerificationContent(modifier = modifier, onContactCustomerServicesButtonClicked = onContactCustomerServicesButtonClicked, onPhoneNumberClicked = onPhoneNumberClicked)
}
