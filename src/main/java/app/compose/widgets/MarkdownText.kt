/*
 * Shows a Markdown string in Compose by hosting a platform TextView through AndroidView and
 * letting Markwon render into it. The factory styles the view once, and the update block runs
 * again on recomposition to push the newest text and line limit and re-render the Markdown.
 * Accessibility text comes separately from Compose semantics and is read from a state holder, so
 * it follows text changes.
 */
package app.compose.widgets

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import io.noties.markwon.Markwon

@Composable
fun renderMarkdown(
    text: String,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontRes: Int? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = androidx.compose.material.MaterialTheme.colors.onSurface,
    maxWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    maxHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = 0
) {
    // This ensures text changes trigger recomposition
    val textState = rememberUpdatedState(text)

    // The Markwon instance below is remembered without keys, so it is built with the onLinkClick
    // from the first composition and then reused.
    val context = LocalContext.current
    // Initialize and configure Markwon
    val markwon = remember { Markwon.builder(context).usePlugin(LinkClickPlugin(onLinkClick)).build() }

    // Accessibility semantics using the current text value
    val accessibilitySemantics = modifier.semantics {
        this.text = AnnotatedString(textState.value)
    }

    // The factory runs only when the view is first created, so color, layout size, gravity, text
    // size and font are fixed then, and later changes to these parameters do not reach the view.
    val factory: (Context) -> TextView = { ctx ->
        TextView(ctx).apply {
            setTextColor(color.toArgb())
            this.setMaxLines(maxLines)
            this.setLayoutParams(
                ViewGroup.LayoutParams(
                    maxWidth,
                    maxHeight
                )
            )
            this.setGravity(gravity)
            if (fontSize != TextUnit.Unspecified) {
                // The raw number is applied as dp whatever its unit, so 16.sp gives 16 dp.
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.value)
            }
            // The font is resolved with the composition's context
            if (fontRes != null) {
                this.setTypeface(ResourcesCompat.getFont(context, fontRes))
            }
        }
    }

    // Render the AndroidView from Compose
    AndroidView(
        factory = factory,
        modifier = accessibilitySemantics,
        update = { textView ->


            textView.text = textState.value

            textView.setMaxLines(maxLines)

            // Set markdown content
            markwon.setMarkdown(textView, text)
        }
    )
}
