package validator

interface Validator<T> {
    fun validate(value: T): CardItem
}

/** The same check under the name the focus listeners call. */
fun <T> Validator<T>.map(value: T): CardItem = validate(value)
