/*
 * Renders a Material 3 button with a single text label, taking its colors, padding and shape from
 * theme composition locals by default. The label is uppercased at most once, and that same string
 * feeds both the visible Text and the button's semantics text, so accessibility services read what
 * is drawn.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import app.theme.LocalColorScheme
import app.theme.LocalExtendedColors
import app.theme.LocalInteractiveColors
import app.theme.button

@Composable
@Suppress("FunctionNaming")
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalInteractiveColors.current.buttonContainer,
    contentColor: Color = LocalExtendedColors.current.buttonContent,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    enabled: Boolean = true,
    textCaps: Boolean = false
) {
    // For example "Save" with textCaps true becomes "SAVE"; Kotlin's uppercase() applies
    // locale-independent rules.
    val formattedText = if (textCaps) text.uppercase() else text
    // Only the container color is overridden here; the label color is set directly on the Text
    // below, and disabled colors keep the ButtonDefaults values.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor
        )

    Button(
        onClick = onClick,
        modifier = modifier.semantics { this.text = AnnotatedString(formattedText) },
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        Text(
            text = formattedText,
            color = contentColor,
            style = LocalColorScheme.current.button
        )
    }
}
