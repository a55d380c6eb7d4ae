/*
 * Places every placeable of each item at its stored offset when it runs as a placement block. An
 * item whose main-axis size is still Int.MIN_VALUE fails the require. Reverse layouts are mirrored
 * along the main axis before the item's offset is added.
 */
package pager.lazy

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEachIndexed

internal class PlaceItemsAction(items: ArrayList<PlaceableItem>) :
  Function1<Placeable.PlacementScope, Unit> {
  private val items: List<PlaceableItem> = items

  override fun invoke(scope: Placeable.PlacementScope) {
    items.forEach { item ->
      require(item.mainAxisSize != Int.MIN_VALUE) { "position() should be called first" }
      item.placeables.fastForEachIndexed { index: Int, placeable: Placeable ->
        val i = index * 2
        val packIntOffset = IntOffset(
          item.offsets[i],
          item.offsets[i + 1],
        )
        // Reverse layout mirrors only the main axis. For a vertical item, y = 1000 - (100 + 200) =
        // 700 when mainAxisSize is 1000, y is 100 and height is 200.
        var modifyAbsoluteOffset = if (item.reverseLayout) {
          IntOffset(
            if (item.isVertical) {
              packIntOffset.x
            } else {
              (item.mainAxisSize - (packIntOffset.x +
                      if (item.isVertical) {
                        placeable.height
                      } else {
                        placeable.width
                      }))
            },
            if (item.isVertical) {
              item.mainAxisSize - (packIntOffset.y +
                      if (item.isVertical) {
                        placeable.height
                      } else {
                        placeable.width
                      })
            } else {
              packIntOffset.y
            }
          )
        } else {
          packIntOffset
        }
        // The item offset is added after mirroring, so the offset itself is never flipped.
        modifyAbsoluteOffset = IntOffset(
          modifyAbsoluteOffset.x + item.offset.x,
          modifyAbsoluteOffset.y + item.offset.y
        )
        with(scope) {
          // Vertical items use place, which ignores layout direction; horizontal ones use
          // placeRelative, which mirrors x in right-to-left layouts.
          if (item.isVertical) {
            placeable.place(
              modifyAbsoluteOffset
            )
          } else {
            placeable.placeRelative(modifyAbsoluteOffset)
          }
        }
      }
    }
  }
}
