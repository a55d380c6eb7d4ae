package datasource

import app.chat.storage.StoredActionMessage
import store.Store

/**
 * The stored action messages.
 */
interface PaymentDataSource : Store<StoredActionMessage, String>
