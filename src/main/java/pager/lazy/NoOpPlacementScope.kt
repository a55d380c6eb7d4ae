package pager.lazy

import androidx.compose.ui.layout.Placeable

// Placement block that places nothing.
internal object NoOpPlacementScope : Function1<Placeable.PlacementScope, Unit> {
  /**
   * The empty body places nothing in the scope when invoked.
   */
  override fun invoke(scope: Placeable.PlacementScope) {
  }
}
