package validator

interface Validator<T> {
    fun validate(value: T): CardItem
}
