package app.cashback.history

import app.model2.CashbackEntry
import app.model2.TypeBucket

class YearHeaders {

    // Adds a year header entry the first time a year is seen in the bucket, then the entry itself.
    fun addWithYearHeader(
            entry: CashbackEntry,
            bucket: TypeBucket
    ) {
        val date = entry.date
        val year = date.year.toString()
        // bucket.names records the years already given a header, so only the first entry of each
        // year is preceded by one.
        if (!bucket.names.contains(year)) {
            bucket.names.add(year)
            bucket.types.add(CashbackEntry(
                    date = date,
                    type = CashbackEntry.EntryType.HEADER,
                    data = Unit
            ))
        }
        bucket.types.add(entry)
    }

}
