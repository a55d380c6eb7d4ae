/*
 * Declares a serializable type whose implementations each expose one text label.
 */
package app.chat.storage

import java.io.Serializable

interface Labelled : Serializable {
    val label: String
}
