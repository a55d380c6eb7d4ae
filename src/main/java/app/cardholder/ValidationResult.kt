/*
 * Holds an optional error string resource and whether the form can continue.
 */
package app.cardholder

import androidx.annotation.StringRes

internal data class ValidationResult(@StringRes val errorResourceId: Int?, val canContinue: Boolean)
