package app.text.style

import androidx.compose.runtime.State

/**
 * Holds the value that [resolveResult] had when this instance was created. Once [resolveResult]
 * changes, or the parent of this object changes, this instance is no longer valid.
 */
internal class ResolveChain(resolveResult: State<Any?>, parent: ResolveChain?) {
  val resolveResult = resolveResult
  val resolvedValue = resolveResult.value
  val parent = parent

  /**
   * Values are compared by reference, so an equal but new value still counts as changed. Every
   * ancestor is checked.
   */
  fun hasChanged(): Boolean =
      resolveResult.value !== resolvedValue || (parent != null && parent.hasChanged())
}
