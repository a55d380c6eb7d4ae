/*
 * Draws the content shown when the device clock is judged wrong: a warning icon, a heading and a
 * body text, stacked and centred from the top of the screen. The content is kept as a composable
 * lambda that takes PaddingValues, so it can be passed straight to a Scaffold as its content slot,
 * which is what DeviceTimeInvalidScreen does.
 */
package app.devicetime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jaja.asda.co.uk.R
import theme.TypeUtils

object DeviceTimeComposables {
    /**
     * This is a value rather than a function so that its type matches Scaffold's content
     * parameter. The padding order matters: the Scaffold's insets are applied first, then the
     * screen's horizontal margin, and fillMaxSize then fills the space left inside both.
     */
    val drawConstraintCheckImage = @Composable {
            padding: PaddingValues ->

        Column(
            modifier = Modifier
                .padding(padding) // incorporates values from Scaffold
                .padding(horizontal = TypeUtils.dimens.screenHorizontalPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With contentDescription set to null, accessibility services treat the icon as
            // decorative, and the heading carries the message. The test tags on this icon and on
            // the two texts are the handles UI tests look up.
            Icon(
                painterResource(R.drawable.ic_warning_large),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = TypeUtils.dimens.imageBottomPadding)
                    .size(TypeUtils.dimens.largeIconSize)
                    .testTag("DeviceTimeInvalidImage"),
                tint = TypeUtils.colors.warningIcon
            )

            // The heading and body share the body type style and differ only in colour and in the
            // heading's bottom padding.
            Text(
                stringResource(R.string.splash_device_time_incorrect_heading),
                modifier = Modifier
                    .padding(bottom = TypeUtils.dimens.headingBottomPadding)
                    .testTag("DeviceTimeInvalidHeading"),
                color = TypeUtils.textColors.heading,
                textAlign = TextAlign.Center,
                style = TypeUtils.typography.body
            )

            Text(
                stringResource(R.string.splash_device_time_incorrect_body),
                modifier = Modifier
                    .testTag("DeviceTimeInvalidBody"),
                textAlign = TextAlign.Center,
                color = TypeUtils.textColors.body,
                style = TypeUtils.typography.body
            )
        }
    }
}
