/*
 * Reads a key and an encrypted value from storage for the given wrapper name, passes them with the
 * other arguments to the verification call, and returns the attempt limit it gives as a success.
 * An APIException becomes a failure instead. If its data holds a nonzero duration, the result is a
 * timed limit. Otherwise its code selects one of the fixed limit instances.
 */
package app.authorization2

import app.account.model.DortaRioDuration
import app.auth2.AuthTokenExchanger
import jaja.co.uk.domain.api.exceptions.APIException
import app.limit.AttemptLimit
import app.limit.AttemptLimit.Blocked
import app.limit.AttemptLimit.Disabled
import app.limit.AttemptLimit.Exhausted
import app.limit.AttemptLimit.Manual
import app.limit.AttemptLimit.Permanent
import app.limit.AttemptLimit.LimitOfAttemptsTimed as TimedAttemptLimit
import app.limit.AttemptLimit.Unlimited
import app.result.Result
import app.auth3.VerifyCardDetailsApi as TransactionRequestContinuation
import app.security.keys.PublicKey
import app.session.StorageReader

internal class VerifyCardDetailsInteractorImpl(
    private val cardService: StorageReader,
    private val verificationRepository: TransactionRequestContinuation
) : AuthTokenExchanger {

    override suspend fun exchange(
        cvv: String,
        cardId: String,
        pinBlockWrapperName: String,
        pinBlockEncryptionKey: String
    ): Result<AttemptLimit, String> {
        return try {
            // Encrypting pinBlockWrapperName (the CVV) gives the key id and the encrypted value
            // sent with the card details.
            val (publicKeyInfo, dortaRioDurationEncrypted) = cardService.read(pinBlockWrapperName) as Pair<PublicKey, String>
            val attemptLimit = verificationRepository.verify(
                cardLast4 = cvv,
                expiryDate = cardId,
                encryptedCvv = dortaRioDurationEncrypted,
                keyId = publicKeyInfo.keyId,
                token4Scope = pinBlockEncryptionKey
            )
            Result.Success(attemptLimit)
        } catch (exception: APIException) {
            // The error data may carry a limitation duration; a missing or malformed value counts as none.
            val limitation = try {
                // Null data gives 0. The data map is copied into a mutable map before the expiry
                // is read from it.
                exception.data?.let { DortaRioDuration(it.toMutableMap()).expiryInSeconds } ?: 0L
            } catch (textParsing: Exception) {
                0L
            }
            // A nonzero duration wins over the error code. For example, data giving an expiry of
            // 30 yields TimedAttemptLimit(30) whatever the code is. Zero falls through to the code
            // lookup.
            if (limitation != 0L) {
                Result.Failure(TimedAttemptLimit(limitation))
            } else {
                // Each listed code maps to a shared instance, and any code not listed maps to
                // Disabled.
                Result.Failure(
                    when (exception.code) {
                        "13100" -> Unlimited.instance
                        "13101" -> Blocked.instance
                        "13102" -> Exhausted.instance
                        "13103" -> Permanent.instance
                        "14100" -> Manual.instance
                        else -> Disabled.instance
                    }
                )
            }
        }
    }
}
