/*
 * Holds a possibly null FaqRecentSearch together with a Boolean isLast flag.
 */
package app.banner.viewmodel

import app.config3.FaqRecentSearch

data class FaqRecentSearchItem(
    val search: FaqRecentSearch?,
    val isLast: Boolean
)
