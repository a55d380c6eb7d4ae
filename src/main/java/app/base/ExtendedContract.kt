/*
 * Declares a contract type that extends Contract without adding any members.
 */
package app.base

interface ExtendedContract : Contract
