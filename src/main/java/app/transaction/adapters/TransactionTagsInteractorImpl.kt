package app.transaction.adapters

import app.auth3.RemoteTagSource
import app.data.CustomerAddressDataSource
import app.session.LongFetcher
import app.transaction.RecordRepository

class TransactionTagsInteractorImpl(
    private val repository: CustomerAddressDataSource,
    private val remoteSource: RemoteTagSource,
    private val agreementLookup: LongFetcher,
) : RecordRepository {

    override suspend fun tags(transactionId: String): List<String> {
        val record = repository.get(transactionId)
        return record?.tags 
            ?: emptyList()
    }

    override fun liveTags(transactionId: String): LiveTags {
        val rawStream = repository.observe(transactionId)
        return LiveTags(rawStream)
    }

    override suspend fun deleteTag(transactionId: String, oldTag: String) {
        // Transaction ids have the form "<contextId>:<code>"
        val parts = transactionId.split(":")
        // "abc:42" gives contextId "abc" and code 42; a missing colon or a non-numeric code
        // throws, and anything after a second colon is ignored.
        val contextId = parts[0]
        val code = parts[1].toLong()
        // Without a local record the remote is never called; the remote removal comes before the
        // local edit, so a throw leaves local tags unchanged.
        val record = repository.get(transactionId) ?: return
        val folderId = agreementLookup.fetchTimestamp("Credit Card agreement")
        remoteSource.deleteTransactionTag(folderId, code, oldTag, contextId)
        record.tags.remove(oldTag)
        repository.delete(record)
    }

    override suspend fun putTags(transactionId: String, list: List<String>) {
        val parts = transactionId.split(":")
        val contextId = parts[0]
        val code = parts[1].toLong()
        val record = repository.get(transactionId) ?: return
        val entityType = agreementLookup.fetchTimestamp("Credit Card agreement")
        // The remote save runs first, and local tags are replaced with the exact list only after
        // it returns.
        remoteSource.addTransactionTags(list, entityType, code, contextId)
        record.tags.clear()
        record.tags.addAll(list)
        repository.delete(record)
    }

    override suspend fun refresh(transactionId: String) {
        val parts = transactionId.split(":")
        val contextId = parts[0]
        val code = parts[1].toLong()
        // Fetched even when no local record exists, in which case the server tags are discarded.
        val serverTags = remoteSource.getTransactionTags(agreementLookup.fetchTimestamp("Credit Card agreement"), contextId, code)
        val localRecord = repository.get(transactionId)
        if (localRecord != null) {
            localRecord.tags.clear()
            localRecord.tags.addAll(serverTags)
            repository.delete(localRecord)
        }
    }
}
