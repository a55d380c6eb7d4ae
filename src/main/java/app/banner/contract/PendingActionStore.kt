package app.banner.contract

import app.chat.storage.Labelled
import app.chat.storage.StoredActionMessage
import com.google.gson.Gson
import datasource.PaymentDataSource
import java.util.Date
import store.RecentSearchItem

/**
 * The action messages that pushes bring, kept until a screen shows them: [handle] stores each (one a
 * type, the newest wins), [load] hands out the newest and removes it.
 */
class PendingActionStore(private val store: PaymentDataSource, private val gson: Gson) : ResultHandler, SuspendLoader {

    override suspend fun handle(labelled: Labelled) {
        store.save(StoredActionMessage(labelled.label, Date(), gson.toJson(labelled)))
    }

    override suspend fun load(): StoredActionMessage? {
        val latest = store.findAll(listOf(RecentSearchItem("createdAt", RecentSearchItem.SortDirection.DESC))).firstOrNull()
            ?: return null
        store.delete(latest.actionType)
        return latest
    }
}
