/*
 * Sends passcodes to two services through the executor. Each call uses one of two JSON bodies: one
 * pairs the password with a realm, the other pairs it with a token4Scope value. The realm given to
 * the constructor fills the body for hashPasscodeWithToken and updatePasscode.
 * hashPasscodeWithRealm instead takes its realm from the helper argument. Every method returns
 * Unit and drops whatever the call yields.
 */
package app.api.impl

import app.auth3.PasscodeHashingRepository
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.AccountApi
import app.network.service.OnboardingAuthApi

class PasscodeHashingImpl(
    val customerApi: OnboardingAuthApi,
    val passcodeApi: AccountApi,
    val executor: AsyncRunner,
    val realm: String
) : PasscodeHashingRepository {

    override suspend fun hashPasscodeWithRealm(passcode: String, helper: String) {
        executor.execute { customerApi.hashPasscodeWithRealm(HashPasscodeWithRealm(passcode, helper)) }
    }

    override suspend fun hashPasscodeWithToken(cardId: Long, passcode: String) {
        executor.execute { passcodeApi.hashPasscodeWithToken(cardId, HashPasscodeWithToken(passcode, realm)) }
    }

    override suspend fun resetPasscode(token: String, passcode: String) {
        // The reset token is sent in the token4Scope field of the same body type.
        executor.execute { customerApi.resetPasscode(HashPasscodeWithToken(passcode, token)) }
    }

    override suspend fun updatePasscode(password: String) {
        executor.execute { customerApi.hashPasscodeWithRealm(HashPasscodeWithRealm(password, realm)) }
    }

    data class HashPasscodeWithToken(
        @SerializedName("password")
        private val password: String,
        @SerializedName("token4Scope")
        private val token4Scope: String
    )

    data class HashPasscodeWithRealm(
        @SerializedName("password")
        private val password: String,
        @SerializedName("realm")
        private var realm: String
    )
}
