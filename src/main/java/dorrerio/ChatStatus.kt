package dorrerio

/** State of one [FeatureFlag]: UNKNOWN until the first flag or licence refresh decides it. */
enum class ChatStatus {
    UNKNOWN,
    ENABLED,
    DISABLED,
}
