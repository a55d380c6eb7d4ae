/*
 * Prefixes each tag with # and joins them with spaces: ["a","b"] gives "#a #b", and an empty list
 * gives null.
 */
package app.transactions

fun List<String>.joinTags(): RewardEvent.Simple? {
    return if (this.isEmpty()) null else RewardEvent.Simple(joinToString(separator = " ") { "#$it" })
}
