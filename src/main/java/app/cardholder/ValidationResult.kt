package app.cardholder

import androidx.annotation.StringRes

/**
 * errorResourceId is an Android string resource ID, or null.
 */
internal data class ValidationResult(val canContinue: Boolean, @StringRes val errorResourceId: Int?)
