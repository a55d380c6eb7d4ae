/*
 * Turns Android's default locale list into the app's LocaleList, wrapping each entry as a
 * LocaleItem around a JavaPlatformLocale. getLocales keeps the result cached under lock and
 * rebuilds it only when LocaleList.getDefault returns a different object, compared by identity.
 */
package locale

import java.util.Locale

class AndroidLocaleProvider : LocaleProvider {
  private var cachedLocales: LocaleList? = null
  private val lock = Any()
  /**
   * Platform list the cache was built from; read and written only while holding lock, together
   * with cachedLocales.
   */
  private var localeList: android.os.LocaleList? = null

  override fun getLocales(): LocaleList {
    val platformLocaleList = android.os.LocaleList.getDefault()
    synchronized(lock) {
      var result: LocaleList? = cachedLocales
      // Reuse the cached list only while the platform list instance is unchanged
      if (result != null && platformLocaleList === this@AndroidLocaleProvider.localeList) {
        return result
      }
      // Recorded before rebuilding so the next call with the same instance hits the cache.
      localeList = platformLocaleList
      val items = ArrayList<LocaleItem>(platformLocaleList.size())
      for (position in 0 until platformLocaleList.size()) {
        items.add(LocaleItem(JavaPlatformLocale(platformLocaleList[position])))
      }
      result = LocaleList(items)
      cachedLocales = result
      return result
    }
  }

  /**
   * Parses the tag directly, without using the platform list or cache.
   */
  public override fun localeForLanguageTag(languageTag: String): JavaPlatformLocale {
    return JavaPlatformLocale(Locale.forLanguageTag(languageTag))
  }
}
