/*
 * Percent-encodes one byte at a time into a shared StringBuilder for form data, writing spaces as
 * '+' or %20 and passing safe bytes through unchanged.
 */
package http.core

internal class FormEncodingAppender(
    private val plusForSpace: Boolean,
    private val builder: StringBuilder,
    private val allowExtra: Boolean
) : (Byte) -> Unit {
    override fun invoke(value: Byte) {
        if (value == ' '.toByte()) {
            if (plusForSpace) {
                builder.append('+')
            } else {
                builder.append("%20")
            }
        } else if (PercentCodec.SAFE.contains(value) || !allowExtra && PercentCodec.EXTRA_SAFE.contains(
                value
            )
        ) {
            builder.append(value.toChar())
        } else {
            builder.append(PercentCodec.encode(value))
        }
    }
}
