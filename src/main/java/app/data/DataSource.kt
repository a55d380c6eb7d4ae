package app.data

/**
 * The cashback history's data source, handed to CashbackHistoryViewModel; no member of it is used.
 */
interface DataSource
