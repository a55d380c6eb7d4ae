/*
 * Generic pair of a type label and a payload of any type T.
 */
package app.payment

data class Document<T>(
        val type: String,
        val document: T,
)
