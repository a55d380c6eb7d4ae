package emailsupport

import app.account.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The e-mail address of each profile the source emits; a profile without one gives "". */
class EmailValueFlow(private val source: Flow<UserProfile>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { collector.emit(it.getEmail().orEmpty()) }
    }
}
