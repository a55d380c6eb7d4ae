/*
 * Draws a clickable cashback banner row and keeps the status bar color in step with it. A keyed
 * effect recolors the status bar whenever componentData changes. The row is composed only when
 * componentData is a String, and a tap asks the context, as a TabListener, to open the cashback
 * graph.
 */
package app.home.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRightAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.main.TabListener
import app.theme.AppTheme
import app.theme.bannerMinHeight
import app.theme.bannerSpacing
import app.theme.bannerText
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import jaja.asda.co.uk.R

@Composable
fun HomeTopBannerView(
    componentData: Any?,
    modifier: Modifier = Modifier,
) {
    val systemUiController = rememberSystemUiController()
    val density = AppTheme.colors.bannerBackground
    // Keyed on componentData alone, so it reruns only when that value changes. With null, white
    // (luminance 1.0) gets dark icons; the banner color gets dark icons only if its luminance is
    // above 0.5.
    LaunchedEffect(
        key1 = componentData,
        block = {
            // Status bar matches the banner while it is shown
            val statusBarColor = if (componentData == null) Color.White else density
            systemUiController.setStatusBarColor(
                color = statusBarColor,
                darkIcons = statusBarColor.luminance() > 0.5f,
            )
        },
    )

    // A non-null value of another type still tints the status bar but composes no banner.
    if (componentData is String) {
        val text = stringResource(
            R.string.cashback_notification_message,
            componentData,
        )
        // Read here during composition, because the click lambda below runs outside composition
        // and cannot read composition locals.
        val context = LocalContext.current

        // If the context is not a TabListener, the as? cast yields null and the tap does nothing.
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = AppTheme.dimensions.bannerMinHeight)
                .fillMaxWidth()
                .background(color = AppTheme.colors.bannerBackground)
                .clickable {
                    (context as? TabListener)?.onSelected(R.id.cashback_graph)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowRightAlt,
                contentDescription = null,
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.bannerSpacing,
                ),
                tint = AppTheme.colors.bannerIcon,
            )

            // Weight 1 gives the text all the width left after the icon, so it is centered within
            // that span; only its end is padded because the icon already pads both of its own
            // sides.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = AppTheme.dimensions.bannerSpacing),
                color = AppTheme.colors.bannerText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bannerText,
            )
        }
    }
}
