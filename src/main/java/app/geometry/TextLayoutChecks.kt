/*
 * Static helpers pack two floats into one Long, check a line-count range and extract a 5-bit
 * field; the URL callbacks ignore their input.
 */
package app.geometry

import app.text.Url
import app.text.UrlInterceptor

class TextLayoutChecks(
): UrlInterceptor
{
    companion object {
        @JvmStatic
        fun packFloats(f: Float, g: Float): Long {
            val bits = f.toBits().toLong()
            val bits2 = g.toBits().toLong()
            // f's bits fill the upper half of the Long. The mask stops g's sign extension from
            // overwriting that half when g's bits are negative.
            return bits shl 32 or (bits2 and 4294967295L)
        }


        @JvmStatic
        fun requireValidLineRange(minLines: Int, maxLines: Int) {
            // Throws IllegalArgumentException: (0,3) fails here, and (3,2) fails at the next
            // check.
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }



        @JvmStatic
        fun bits(value: Int, start: Int): Int {
            // The result is always 0..31; for example, value 96 with start 5 gives 3.
            return value shr start and 0x1f
        }
    }

    override fun onUrlAnnotated(url: Url, span: List<Size2>) {
        // Intentionally does nothing.
    }

    override fun onUrlClicked(url: Url) {
        // Intentionally does nothing.
    }

}
