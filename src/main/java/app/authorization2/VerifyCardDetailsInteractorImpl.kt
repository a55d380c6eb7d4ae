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
import app.limit.AttemptLimit.TimedAttemptLimit
import app.limit.AttemptLimit.Unlimited
import result.Result
import services.TransactionRequestContinuation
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
        // Only APIException is caught; any other failure from the read or the exchange propagates
        // to the caller.
        return try {
            // The stored entry under pinBlockWrapperName supplies both the key id and the
            // encrypted value sent as timestamp.
            val (publicKeyInfo, dortaRioDurationEncrypted) = cardService.read(pinBlockWrapperName)
            val attemptLimit = verificationRepository.exchange(
                cvv = cvv,
                id = cardId,
                timestamp = dortaRioDurationEncrypted,
                publicKeyId = publicKeyInfo.keyId,
                pin = pinBlockEncryptionKey
            )
            Result.Success(attemptLimit)
        } catch (exception: APIException) {
            // The error data may carry a limitation duration; a missing or malformed value counts as none.
            val limitation = try {
                exception.data?.let { DortaRioDuration(it.toMutableMap()).timestamp } ?: 0L
            } catch (textParsing: Exception) {
                0L
            }
            // A nonzero duration wins over the error code, so a timed limit is reported even when
            // the code is known.
            if (limitation != 0L) {
                Result.Failure(TimedAttemptLimit(limitation))
            } else {
                // Any code not listed, including a null one, maps to Disabled.
                Result.Failure(
                    when (exception.code) {
                        "13100" -> Unlimited
                        "13101" -> Blocked
                        "13102" -> Exhausted
                        "13103" -> Permanent
                        "14100" -> Manual
                        else -> Disabled
                    }
                )
            }
        }
    }
}
