/*
 * Requests a transaction report for an account and writes the returned body to a file through
 * FileSaver.
 */
package app.api.impl

import app.auth3.ReportService
import app.download.FileSaver
import app.network.service.TimelineApi
import java.io.File

class TransactionExportReportAPIImpl(
    private val transactionApi: TimelineApi,
    private val reportStore: FileSaver
) : ReportService {
    override suspend fun getReport(
        reportName: String,
        accountId: Long,
        location: String,
        merchant: String,
        tags: List<String>,
        fromDate: String,
        toDate: String,
        format: String
    ): File {
        // Empty strings and an empty tag list become null, so unset filters reach the API as null
        // rather than blanks; format goes in as the report type.
        val body = transactionApi.getTransactionReport(
            accountId = accountId,
            location = location.ifEmpty { null },
            merchant = merchant.ifEmpty { null },
            tags = tags.takeIf { it.isNotEmpty() },
            fromDate = fromDate.ifEmpty { null },
            toDate = toDate.ifEmpty { null },
            type = format
        )
        // A null from save becomes an exception, so callers get either a File or a throw.
        return reportStore.save(reportName, body, format) ?: throw Exception("Can' create document")
    }
}
