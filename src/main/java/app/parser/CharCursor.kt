/*
 * Keeps one position index over a backing buffer chosen by the constructor: hasRemaining and
 * readChar step through a ParserInput, push fills a fixed-size array, and build wraps the position
 * with a SerialType buffer.
 */
package app.parser

import app.serial.SerialResult
import app.serial.SerialType
import we.ParserInput

class CharCursor {
    // Holds a SerialType, a ParserInput or a fixed object array, depending on the constructor used
    private val buffer: Any
    private var position: Int = 0

    constructor() {
        buffer = SerialType.DEFAULT
    }

    constructor(input: ParserInput) {
        buffer = input
    }

    constructor(size: Int) {
        buffer = Array<Any?>(size) { null }
    }

    fun hasRemaining(): Boolean {
        val input = buffer as ParserInput
        // An empty input (limit 0) still reports one remaining step while position is 0.
        return position < input.limit || position == 0 && input.limit == 0
    }

    fun readChar(): Char? {
        val input = buffer as ParserInput
        return if (position >= input.text.length) null else input.text.toCharArray()[position++]
    }

    fun push(o: Any) {
        val array = buffer as Array<Any?>
        // Once the array is full, further pushes are silently dropped.
        if (position < array.size) {
            array[position++] = o
        }
    }

    fun build(): SerialResult {
        return SerialResult(position, buffer as SerialType)
    }
}
