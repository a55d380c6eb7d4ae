package personaldetails

/**
 * What a tap on the e-mail row opens: the in-app edit screen ([Text]), or a dialog whose button
 * leads to a web page where the address is changed ([LinkItem]).
 */
sealed class PersonalDetailsItem {
    object Text : PersonalDetailsItem()

    data class LinkItem(
        val title: String,
        val message: String,
        val url: String,
        val analyticsName: String,
    ) : PersonalDetailsItem()
}
