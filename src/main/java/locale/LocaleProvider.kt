/*
 * Supplies the current locale list and builds locales from language tags.
 */
package locale

interface LocaleProvider {
  fun getLocales(): LocaleList
  fun localeForLanguageTag(languageTag: String): JavaPlatformLocale
}
