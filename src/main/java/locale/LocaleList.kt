package locale

/**
 * Immutable, read-only collection
 *
 * @property localeList the underlying list
 */
data class LocaleList(
  private val localeList: List<LocaleItem>
) : Collection<LocaleItem> by localeList {
  override val size: Int = localeList.size

  /**
   * Throws IndexOutOfBoundsException when the list is empty.
   */
  fun first(): LocaleItem {
    return localeList[0]
  }
}
