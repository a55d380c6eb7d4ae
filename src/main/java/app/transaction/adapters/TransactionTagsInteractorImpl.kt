/*
 * Keeps transaction tags in a local repository in step with a remote tag source. Reads come only
 * from the local repository, either once or as a live flow wrapped in LiveTags. Each write splits
 * the transaction id into a context id and a numeric code, fetches an id for the credit card
 * agreement, calls the remote source first and only then saves the changed record locally.
 */
package app.transaction.adapters

import app.auth3.RemoteTagSource
import datasource.CustomerAddressDataSource
import app.session.LongFetcher
import app.transaction.RecordRepository

class TransactionTagsInteractorImpl(
    private val repository: CustomerAddressDataSource,
    private val remoteSource: RemoteTagSource,
    private val agreementLookup: LongFetcher,
) : RecordRepository {

    override suspend fun list(transactionId: String): List<String> {
        val record = repository.get(transactionId)
        // A missing record gives an empty list rather than null.
        return record?.tags 
            ?: emptyList()
    }

    override fun open(transactionId: String): LiveTags {
        val rawStream = repository.createQuery(transactionId)
        return LiveTags(rawStream)
    }

    override suspend fun rename(transactionId: String, oldTag: String) {
        // Transaction ids have the form "<contextId>:<code>"
        val parts = transactionId.split(":")
        val contextId = parts[0]
        // An id without a colon makes parts[1] throw, and a non-numeric code makes toLong throw,
        // both before any lookup.
        val code = parts[1].toLong()
        // With no local record, nothing is sent to the server.
        val record = repository.get(transactionId) ?: return
        val folderId = agreementLookup.fetchTimestamp("Credit Card agreement")
        remoteSource.deleteTransactionTag(folderId, code, oldTag, contextId)
        // Minus drops only the first matching tag, and a failing remote call leaves the local tags
        // unchanged.
        repository.save(record.copy(tags = record.tags - oldTag))
    }

    override suspend fun update(transactionId: String, list: List<String>) {
        val parts = transactionId.split(":")
        val contextId = parts[0]
        val code = parts[1].toLong()
        val record = repository.get(transactionId) ?: return
        val entityType = agreementLookup.fetchTimestamp("Credit Card agreement")
        // The given list replaces all local tags.
        remoteSource.addTransactionTags(list, entityType, code, contextId)
        repository.save(record.copy(tags = list))
    }

    override suspend fun delete(transactionId: String) {
        val parts = transactionId.split(":")
        val contextId = parts[0]
        val code = parts[1].toLong()
        // Server tags overwrite the local ones, and no record is created when none exists locally.
        val serverTags = remoteSource.getTransactionTags(agreementLookup.fetchTimestamp("Credit Card agreement"), contextId, code)
        val localRecord = repository.get(transactionId)
        if (localRecord != null) {
            repository.save(localRecord.copy(tags = serverTags))
        }
    }
}
