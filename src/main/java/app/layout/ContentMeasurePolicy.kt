package app.layout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object ContentMeasurePolicy : MeasurePolicy {

    /**
     * Measurables are ignored. The node takes the min width and height; its modifiers (the
     * painter) give it its size.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.minWidth
        val height = constraints.minHeight
        return layout(width, height, emptyMap(), EmptyLayoutBlock)
    }

    /**
     * There are no children, so placement does nothing.
     */
    object EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
        override fun invoke(s: Placeable.PlacementScope) = Unit
    }
}
