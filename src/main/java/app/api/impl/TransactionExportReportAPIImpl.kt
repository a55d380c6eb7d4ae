package app.api.impl

import app.auth3.ReportService
import app.download.FileSaver
import app.geometry.StringUtils
import app.network.service.TimelineApi
import java.io.File

class TransactionExportReportAPIImpl(
    private val transactionApi: TimelineApi,
    private val reportStore: FileSaver
) : ReportService {
    override suspend fun generateReport(
        reportName: String,
        accountId: Long,
        fromDate: String,
        toDate: String,
        tags: List<String>,
        sortBy: String,
        sortOrder: String,
        format: String
    ): File {
        // Empty strings and an empty tag list are passed as null rather than empty; format is
        // always passed as given.
        val body = transactionApi.getTransactionReport(
            accountId = accountId,
            fromDate = StringUtils.emptyToNull(fromDate),
            toDate = StringUtils.emptyToNull(toDate),
            tags = tags.takeIf { it.isNotEmpty() },
            sortBy = StringUtils.emptyToNull(sortBy),
            sortOrder = StringUtils.emptyToNull(sortOrder),
            format = format
        )
        // A null from save becomes an exception, so callers get a File or a failure.
        return reportStore.save(reportName, body) ?: throw Exception("Can' create document")
    }
}
