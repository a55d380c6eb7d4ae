package app.startup

/**
 * True until the splash has finished its start-up work in this process (or has sent the customer
 * to the blocking maintenance screen); until then a screen restored by the system relaunches the
 * splash.
 */
object StartupState {
    @JvmStatic
    var isRelaunchRequired = true
}
