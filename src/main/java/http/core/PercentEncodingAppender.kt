/*
 * Appends every byte to the builder percent-encoded, with no safe-character passthrough.
 */
package http.core

internal class PercentEncodingAppender(private val builder: StringBuilder) : (Byte) -> Unit {
    override fun invoke(value: Byte) {
        builder.append(PercentCodec.encode(value))
    }
}
