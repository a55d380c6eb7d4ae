/*
 * Formats java.util.logging records by filling the format pattern with timestamp, thread id,
 * level, message and throwable text.
 */
package com.twilio.util

import b7.a_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

class CustomFormatter : Formatter() {

    private val format = ""

    /**
     * Synchronized so concurrent log calls do not interleave inside one formatter.
     */
    @Synchronized
    override fun format(record: LogRecord): String {
        val dateTime = SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z").format(Date(record.millis))
        val msg = formatMessage(record)
        // Without a throwable this is empty; otherwise it starts with a colon and newline.
        val throwFormatted = record.thrown?.let { ":\n${a_2.v(it)}" } ?: ""
        val levelName = record.level
        val threadId = Thread.currentThread().id

        return String.format(format, dateTime, threadId, levelName, msg, throwFormatted)
    }
}
