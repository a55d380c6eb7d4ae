package decoding

/** Decodes one encoded card field (number or CVV) with the given key. */
interface CardFieldDecoder {
    fun decode(key: String, value: String): String
}
