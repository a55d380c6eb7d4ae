/*
 * Base logger whose isEnabled is true for any level at or above its threshold.
 */
package app.log

abstract class Logger2(val level: LogLevel) {

    fun isEnabled(lvl: LogLevel): Boolean = level <= lvl

    abstract fun log(level: LogLevel, msg: String);
}
