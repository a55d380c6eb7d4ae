// Stand-in for the identity-verification SDK's branding types (the SDK, com.garsavex, is not
// served by the registry): the colours, corner radius, logo and fonts its screens use.
package branding

class FontSet(val primaryFontId: Int, val secondaryFontId: Int, val primaryBoldFontId: Int)

class ThemeOverride(
    val backgroundColor: Int,
    val primaryColor: Int,
    val accentColor: Int,
    val cornerRadius: Float,
    val backgroundPrimaryColor: Int,
    val secondaryColor: Int,
    val logoId: Int,
    val fontSet: FontSet?
)

class VerificationConfig(val themeOverride: ThemeOverride?)
