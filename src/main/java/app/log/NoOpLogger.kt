/*
 * Logger with threshold NONE whose log drops every message.
 */
package app.log

class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun log(level: LogLevel, msg: String) {}
}
