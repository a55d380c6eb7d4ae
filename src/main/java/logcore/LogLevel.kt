package logcore

/** Severity of a message passed to [jaja.co.uk.util.logging.Logger]. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
