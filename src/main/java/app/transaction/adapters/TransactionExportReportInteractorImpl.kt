/*
 * Requests a PDF transaction report from the report service for the given agreement, customer,
 * dates and buckets, and returns the File it yields.
 */
package app.transaction.adapters

import app.auth3.ReportService
import app.session.LongFetcher
import app.transaction.FileExporter
import java.io.File

class TransactionExportReportInteractorImpl(
    private val reportService: ReportService,
    private val agreementIdProvider: LongFetcher,
) : FileExporter {
    override suspend fun exportFile(
        agreementId: String,
        customerId: String,
        fromDate: String,
        filter: List<String>,
        selectedPeriod: String,
        selectedBuckets: String,
    ): File {
        // The account id is fetched under a fixed key and does not depend on the agreementId
        // argument.
        val account =
            agreementIdProvider.fetchTimestamp(
                "Credit Card agreement"
            )
        // An empty filter becomes a list holding one empty string, so the tags sent are never
        // empty; a non-empty filter passes through unchanged.
        val tags = listOf("").takeIf { filter.isEmpty() } ?: filter

        return reportService.getReport(
            agreementId = agreementId,
            accountId = account,
            customerId = customerId,
            fromDate = fromDate,
            tags = tags,
            selectedPeriod = selectedPeriod,
            selectedBuckets = selectedBuckets,
            fileType = "pdf"
        )
    }
}
