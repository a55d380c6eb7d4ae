package app.filesystem

import java.io.IOException

/**
 * A function that sets the owner's error flag whenever an [IOException] is reported.
 */
internal class ExceptionFlagSetter(
    private val owner: AnalyticsBinderService,
) : (IOException) -> Unit {
    /**
     * The cause is ignored. Any reported IOException sets the flag to true.
     */
    override fun invoke(cause: IOException) {
        owner.hasErrors = true
    }
}
