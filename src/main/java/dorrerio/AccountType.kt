package dorrerio

/** Kind of the customer's account. */
enum class AccountType {
    DEFAULT,
}
