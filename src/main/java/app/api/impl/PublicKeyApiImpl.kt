/*
 * Wraps a public key string in a one-field JSON body, sends it to storePublicKey inside the
 * dispatcher, and discards the result as Unit.
 */
package app.api.impl

import app.auth3.HttpConfigContract
import app.network.service.OnboardingAuthApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

class PublicKeyApiImpl(val api: OnboardingAuthApi,
                       val dispatcher: AsyncRunner) : HttpConfigContract {
    override suspend fun sendPublicKey(publicKey: String): Unit = dispatcher{
        api.storePublicKey(PublicKeyBody(publicKey))
    }

    data class PublicKeyBody(@SerializedName("publicKey") val publicKey: String)
}
