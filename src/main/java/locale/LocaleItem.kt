/*
 * Wraps a PlatformLocale so that printing, hashing and equality all go by its language tag alone.
 * Two items built from different locale objects with the same tag therefore compare equal and hash
 * alike.
 */
package locale

class LocaleItem
/**
 * @property platformLocale platform-specific locale class
 */(
  private val platformLocale: PlatformLocale
) {

  override fun toString(): String {
    return platformLocale.languageTag()
  }

  override fun hashCode(): Int {
    return platformLocale.languageTag().hashCode()
  }

  override fun equals(other: Any?): Boolean {
    when {
      other == null -> {
        return false
      }

      other !is LocaleItem -> {
        return false
      }

      this === other -> {
        return true
      }

      else -> {
        return platformLocale.languageTag() == other.platformLocale.languageTag()
      }
    }
  }
}
