/*
 * Signs in with a phone number and passcode in one of three ways, chosen by the request
 * parameters, and returns an Authorization.
 */
package app.authorization2

import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.auth3.Step
import app.session.AuthRepository
import jaja.co.uk.domain.entity.Authorization

class PasscodeLoginInteractorImpl(
    private val authRepository: AuthRepository,
    private val passcodeLoginService: Step
)    : AuthorizationFetcher {

    override suspend fun fetch(
        phoneNumber: String,
        passcode: String,
        authParam: AuthRequestParams
    ) : Authorization  {

        // SIMPLE wraps the passcode service's token in a new Authorization. EXTENDED returns the
        // repository's authorization directly and skips the wrap at the end. EXTENDED_2FA is
        // refused with UnsupportedOperationException.
        val token = when(authParam) {
            AuthRequestParams.SIMPLE -> {
                passcodeLoginService.fetchToken(
                    username = phoneNumber,
                    password = passcode
                )
            }
            AuthRequestParams.EXTENDED -> {
                return authRepository.login(phoneNumber, passcode)
            }
            AuthRequestParams.EXTENDED_2FA -> {
                throw UnsupportedOperationException("Initial login not supported")
            }
        }
        return Authorization(token)
    }

}
