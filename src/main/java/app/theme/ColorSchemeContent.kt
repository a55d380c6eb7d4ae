/*
 * Wraps content in a Material 2 theme whose primary, secondary and error colours come from Android
 * colour resources; all other colours keep the light palette defaults.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import jaja.asda.co.uk.R

@Composable
fun ColorSchemeContent(content: @Composable () -> Unit) {
    val primary = colorResource(R.color.colorPrimary)
    val error = colorResource(R.color.error01)
    MaterialTheme(
        colors = lightColors(
            primary = primary,
            secondary = colorResource(R.color.colorAccent),
            error = error
        ),
        content = content
    )
}
