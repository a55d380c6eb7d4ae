/*
 * Holds the two tag suggestion lists the view model publishes together.
 */
package transaction.tags

data class AutoCompleteTags(
  var suggestedTags: List<String>,
  var popularTags: List<String>
)
