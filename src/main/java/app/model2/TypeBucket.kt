/*
 * Describes one tab of cashback entries, grouped either by a year, identified by its name and
 * date, or left ungrouped; the bucket fills a mutable entry list and a set of names.
 */
package app.model2

import java.io.Serializable
import java.time.LocalDate

public class TypeBucket(public val type: Grouping) {
    public sealed class Grouping : Serializable {
        /** The page's tab title: the year, or "All time". */
        public fun displayTitle(): String = if (this is YearGroup) uniqueName else "All time"

        public class YearGroup(public val uniqueName: String, public val date: LocalDate) : Grouping() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is YearGroup) return false
                // Equal only when both name and date match, so one name with two dates gives two
                // distinct years.
                if (uniqueName != other.uniqueName) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int {
                var result = uniqueName.hashCode()
                result = 31 * result + date.hashCode()
                return result
            }

            override fun toString(): String {
                return "Year(uniqueName=$uniqueName, date=$date)"
            }
        }
        /**
         * A singleton, so default identity equality already matches every reference to it.
         */
        public object Ungrouped : Grouping()
    }

    public val types: MutableList<CashbackEntry> = mutableListOf()
    public val names: HashSet<String> = HashSet()

    /** The months in this bucket, shown on its tab. */
    public val count: Int get() = types.count { it.type == CashbackEntry.EntryType.MONTH }
}
