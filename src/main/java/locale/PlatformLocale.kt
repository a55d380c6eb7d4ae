/*
 * Minimal locale abstraction exposing only its language tag.
 */
package locale

interface PlatformLocale {
  fun languageTag(): String
}
