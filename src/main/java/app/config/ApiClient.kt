package app.config

/**
 * The app's build configuration: brand, product and environment. AppConfigProvider implements it.
 */
interface ApiClient {
    fun environmentSuffix(): String

    fun initialize()

    val versionName: Unit

    val brandShortName: String

    val productId: Long

    val brandName: String

    /** The name the card carries in Google Pay: the brand's. */
    fun displayName(): String = brandName

    /** What the customer id is prefixed with to make the engagement service's user id: the brand. */
    val customerIdPrefix: String
        get() = brandShortName

    /** The brand the feature licences are named after: the brand's short name. */
    val appBrand: String
        get() = brandShortName

    /** The build flavour the brand was chosen by: the brand's short name. */
    val buildFlavour: String
        get() = brandShortName
}
