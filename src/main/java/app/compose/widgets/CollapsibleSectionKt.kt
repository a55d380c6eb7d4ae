package app.compose.widgets

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.theme.LocalTypography
import jaja.asda.co.uk.R

/**
 * Stateful [Composable] function for a collapsible section.
 * The section contains a title and a content area. When the title is clicked,
 * the content area is either shown (in case it was hidden), or hidden (in case it was shown).
 *
 * @param title The title of the collapsible section.
 * @param modifier Modifier for styling.
 * @param backgroundColor Background color of the title area.
 * @param expanded Whether the collapsible section starts expanded or not.
 * @param content Content of the collapsible area.
 */
@Composable
fun CollapsibleSection(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalExtendedColors.current.surface,
    expanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the state across recomposition and configuration changes; expanded
    // only seeds the first value, so later changes to that argument are ignored.
    val isExpanded = rememberSaveable { mutableStateOf(expanded) }
    // Animates between the two states whenever isExpanded flips, driving the arrow rotation below.
    val transition = updateTransition(targetState = isExpanded.value, label = "transition")
    val angle by transition.animateFloat(
        label = "arrow_transition",
    ) {
        // At 180 degrees the down arrow points up while expanded; at 0 it points down while
        // collapsed.
        if (it) 180f else 0f
    }
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // lambda.
    val expandedDescription = stringResource(R.string.accessibility_expanded)
    val collapsedDescription = stringResource(R.string.accessibility_collapsed)
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .semantics(mergeDescendants = true) {
                    // With mergeDescendants, the title and icon are read as one node that
                    // announces this state.
                    this.stateDescription = if (isExpanded.value) {
                        expandedDescription
                    } else {
                        collapsedDescription
                    }
                }
                .toggleable(
                    value = isExpanded.value,
                ) {
                    // Tapping anywhere in the title row flips the state.
                    isExpanded.value = !isExpanded.value
                },
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = LocalDimensions.current.size16,
                    vertical = LocalDimensions.current.size13,
                ),
                text = title.uppercase(),
                color = LocalExtendedColors.current.textPrimary,
                style = LocalTypography.current.title03,
            )
            Icon(
                Icons.Default.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = LocalDimensions.current.size8)
                    .rotate(angle),
                tint = Color.Black,
            )
        }
        // Content is composed only while expanded, so its remembered state is dropped on collapse.
        if (isExpanded.value) {
            content()
        }
    }
}
