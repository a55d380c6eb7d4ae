package app.auth3

import java.io.File

/** The account's transactions report, downloaded as a file of the given type. */
interface ReportService {
    suspend fun getReport(
        agreementId: String,
        accountId: Long,
        customerId: String,
        fromDate: String,
        tags: List<String>,
        selectedPeriod: String,
        selectedBuckets: String,
        fileType: String,
    ): File
}
