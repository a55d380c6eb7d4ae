/**
 * Automatically generated file. DO NOT MODIFY
 */
package jaja.asda.co.uk;

public final class BuildConfig {
  // Field from default config.
  public static final String PRIVACY_NOTICE_WEB_LINK = "https://example.com/introducing-summary-privacy-notice-url";
  // Field from default config.
  public static final String SUMMARY_BOX_WEB_LINK = "https://example.com/introducing-summary-box-url";
}
