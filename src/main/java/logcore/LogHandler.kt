package logcore

/** Receives every message that [jaja.co.uk.util.logging.Logger] logs, with its caller-derived tag. */
interface LogHandler {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}
