/*
 * Small inline helpers for strings, predicates and null checks.
 */
package app.ui

import androidx.compose.ui.e_2
import payloads.Payload

inline fun concat(s: String, s1: String): StringBuilder = StringBuilder().append(s).append(s1)

inline fun appendCharAndBuild(builder: StringBuilder, i: Int, c: Char): String =
    builder.append(i).append(c).toString()

inline fun e_2.b_2.applyPredicate(crossinline predicate: (e_2.b_2) -> Boolean): Boolean = predicate(this)

/**
 * Throws a NullPointerException naming the label when getBoolean returns null for the key.
 */
inline fun requireBoolean(payload: Payload.Reader, key: Int, label: String): Boolean =
    payload.getBoolean(key) ?: throw NullPointerException("$label must not be null")

/**
 * Ignores the value and always throws a NullPointerException with no message.
 */
inline fun fail(value: Any?): Nothing = throw NullPointerException()
