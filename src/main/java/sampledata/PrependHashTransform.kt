/*
 * Formats a tag as a hashtag by putting a hash in front of it.
 */
package sampledata

object PrependHashTransform : (String) -> CharSequence {
    override fun invoke(tag: String) = "#$tag"
}
