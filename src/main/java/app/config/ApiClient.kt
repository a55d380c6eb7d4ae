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
}
