package app.account.error

import jaja.co.uk.domain.api.exceptions.APIException

/** Why the onboarding account could not be saved. */
sealed class AccountError {
    object EmailAlreadyUsed : AccountError()

    class Api(val exception: APIException) : AccountError()
}
