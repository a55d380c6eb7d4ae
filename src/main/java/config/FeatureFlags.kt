package config

/** Build-time switches of the app. */
object FeatureFlags {
    /** Sends the view-PIN screen back through the splash screen in a new task; off in this build. */
    const val FEATURE_FLAG_ENABLED = false
}
