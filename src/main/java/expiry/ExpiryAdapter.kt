package expiry

import app.clock.DateSource
import app.session.ExpiryProvider
import java.util.Date

/** The date source over the expiry provider: now is the provider's current moment. */
class ExpiryAdapter(private val provider: ExpiryProvider) : DateSource {
    override fun now(): Date = provider.expiryDate
}
