/*
 * Names three kinds of user as enum constants: USER, LEAD, NEW.
 */
package app.account.model

enum class UserType {
    USER,
    LEAD,
    NEW
}
