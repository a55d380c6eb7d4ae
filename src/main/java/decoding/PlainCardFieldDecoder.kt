package decoding

/**
 * The card fields as the local back end (stubs/backend) sends them: number and CVV come unencoded,
 * so the key is not needed and the value is the field.
 */
class PlainCardFieldDecoder : CardFieldDecoder {
    override fun decode(key: String, value: String): String = value
}
