package app.config

/**
 * Features this build supports; an unsupported feature stays off whatever its remote flag says.
 * This build ships without open banking; the second home screen and the message centre are in.
 */
object FeatureFlagConstants {
    const val IS_HOME_SCREEN_SUPPORTED = true
    const val IS_CHAT_CENTRE_SUPPORTED = true
    const val IS_OPEN_BANKING_SUPPORTED = false
}
