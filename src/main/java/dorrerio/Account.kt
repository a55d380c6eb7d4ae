package dorrerio

/** App and build facts sent to the feature-flag service as context properties. */
interface Account {
    val deviceId: Unit
    val platform: String
    val versionCode: Unit
    val appVersion: String
    val environment: Unit
    val buildType: Unit
    val brandName: String

    suspend fun productId(): Int?
}
