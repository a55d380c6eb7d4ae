package flags

/** Whether the app may show notifications on this device. */
interface FeatureToggle {
    fun enabled(): Boolean
}
