/*
 * Holds one timeline entry with its date, kind and an untyped payload; only photo entries yield a
 * formatted date, which also serves as their section header label.
 */
package app.timeline2

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.lazy

data class TimelineEntity(val date: LocalDate, val type: EntryType, val entity: Any) {

    sealed class EntryType {
        object PhotoType : EntryType()
        data class ActivityType(val iconRef: String) : EntryType() {
            override fun toString() = "Activity(iconRef=$iconRef)"
        }
        object WorkoutType : EntryType()
        object NoteType : EntryType()
    }

    /**
     * Computed at most once per instance; as a body property it is not part of the data class's
     * equals, hashCode or toString.
     */
    val formattedDate = lazy {
        if (type == EntryType.PhotoType) dateFormatter.format(date) else null
    }

    /** The label of a section header row: [formattedDate]. */
    val sectionTitle: String? get() = formattedDate.value

    companion object {
        /**
         * The fixed UK locale keeps month names in English whatever the device locale.
         */
        val dateFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)
    }
}
