package datasource

import app.account.model.AsdaProfile
import kotlinx.coroutines.flow.Flow
import store.Store

/**
 * The stored partner profile.
 */
interface AccountTimelineDataSource : Store<AsdaProfile, Long> {
    /** The stored profile, or null while none is stored. */
    val partnerProfileFlow: Flow<AsdaProfile?>
        get() = getSession()
}
