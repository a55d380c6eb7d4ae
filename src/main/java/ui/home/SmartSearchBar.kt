/*
 * Draws a full-width, clickable search bar that only shows a search icon and a fixed hint string;
 * it takes no text input and just reports taps through `onClicked`. The caller's `modifier` is
 * applied first, so its constraints come before the fill, background and click handling added
 * here. The bar has no fixed height, so its height follows the hint text.
 */
package ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jaja.asda.co.uk.R
import app.theme.appColors
import app.theme.appSpacing

@Composable
fun SmartSearchBar(onClicked: () -> Unit, modifier: Modifier = Modifier) {
    // The background is given the same `extraSmall` shape as the clip, so the fill keeps rounded
    // corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(appColors.searchBarBackground, MaterialTheme.shapes.extraSmall)
            .clickable(onClick = onClicked)
            .clip(MaterialTheme.shapes.extraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null `contentDescription` marks the icon as decorative for accessibility.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.padding(start = appSpacing.horizontalPadding),
            tint = appColors.searchIcon,
        )
        // A long hint wraps to at most three lines and ends in an ellipsis, and the bar grows
        // taller to fit those lines.
        Text(
            text = stringResource(R.string.home_smart_search_hint),
            modifier = Modifier
                .padding(horizontal = appSpacing.horizontalPadding)
                .padding(vertical = appSpacing.verticalPadding),
            color = appColors.searchHint,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
