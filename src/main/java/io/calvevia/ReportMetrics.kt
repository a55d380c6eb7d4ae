/*
 * Holds a single metrics interval value, which defaults to 60000.
 */
package io.calvevia

/**
 * As a data class, its equals and copy use only the interval.
 */
data class ReportMetrics(val metricsInterval: Long = 60000)
