/*
 * Draws a full-width header bar that shows the title in upper case, left-aligned on a solid
 * background. The background defaults to the theme's section background colour, read from the
 * composition local at the call site.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import app.theme.AppTheme
import app.theme.dimensions

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.LocalExtendedColors.current.sectionBackground
) {
    // uppercase() ignores the device locale, so "Your orders" becomes "YOUR ORDERS" in every
    // language. One string feeds both the drawn text and the semantics.
    val upperCaseTitle = title.uppercase()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .semantics(mergeDescendants = false) {
                text = androidx.compose.ui.text.AnnotatedString(upperCaseTitle)
            },
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            modifier = Modifier.padding(horizontal = dimensions().size16, vertical = dimensions().size13),
            text = upperCaseTitle,
            color = AppTheme.LocalExtendedColors.current.titleText,
            style = AppTheme.LocalTypography.current.title03
        )
    }
}
