package text

import java.util.Locale

/** Initials of a name for avatars. */
object Initials {
    /** "ada lovelace" gives "AL", "ada" gives "AD", "x" gives "X", a blank name gives "". */
    @JvmStatic
    fun getInitials(name: String): String {
        val parts = name.trim().uppercase(Locale.getDefault()).split(" ").filter { it.isNotEmpty() }
        return when {
            parts.isEmpty() -> ""
            parts.size > 1 -> "${parts.first().first()}${parts.last().first()}"
            else -> parts.first().take(2)
        }
    }
}

fun String.getInitials(): String = Initials.getInitials(this)
