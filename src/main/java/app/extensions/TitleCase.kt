/*
 * Title-cases text by splitting on single spaces and capitalizing each piece.
 */
package app.extensions

fun capitalizeWords(s: String): String {
    return s.split(" ").joinToString (" ",transform = WordCapitalizer)
}
