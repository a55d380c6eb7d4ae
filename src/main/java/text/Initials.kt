package text

import java.util.Locale

/** "ada lovelace" gives "AL", "ada" gives "AD", "x" gives "X", a blank name gives "". */
fun String.getInitials(): String {
    val parts = trim().uppercase(Locale.getDefault()).split(" ").filter { it.isNotEmpty() }
    return when {
        parts.isEmpty() -> ""
        parts.size > 1 -> "${parts.first().first()}${parts.last().first()}"
        else -> parts.first().take(2)
    }
}
