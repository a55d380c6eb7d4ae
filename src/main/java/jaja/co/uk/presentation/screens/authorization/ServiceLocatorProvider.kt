package jaja.co.uk.presentation.screens.authorization

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import security.SecurityPolicy

/**
 * Looks up [SecurityPolicy] in the scope belonging to [callbacks].
 */
class ServiceLocatorProvider(
    private val callbacks: ComponentCallbacks
) : () -> Any? {

    override fun invoke(): Any? {
        // Returned as Any?, so callers must cast to SecurityPolicy themselves.
        return callbacks.getKoin().get<SecurityPolicy>()
    }
}
