/*
 * Runs an email change in two steps. startVerification sends a code to the new address and returns
 * a ChangeEmailAction. confirmOTP then passes that action's reference id and token4Scope, plus the
 * user's OTP, to the API. After the API confirms, the first stored Customer is saved with the new
 * email, and the email is also written through the client callbacks. Any exception is mapped
 * through its APIException code to an EditEmailResult failure. Exceptions that are not
 * APIExceptions become UNEXPECTED.
 */
package go

import app.email.EditEmailInteractor
import app.email.EditEmailResult
import client.ClientCallbacks
import app.result.Result
import jaja.co.uk.domain.api.exceptions.APIException
import customer.Customer
import account.ChangeEmailAction
import app.auth3.PendingQueue
import store.Store

class EditEmailInteractorImpl(
        private val api: PendingQueue,
        private val repository: Store<Customer, Long>,
        private val localStore: ClientCallbacks
) : EditEmailInteractor {

    /**
     * Delegates directly, so both entry points share the same error mapping.
     */
    override suspend fun startVerification(email: String): Result<EditEmailResult, ChangeEmailAction> {
        return initializeVerification(email)
    }

    override suspend fun isEmailAlreadyRegistered(email: String): Boolean {
        val currentCustomer = repository.getFirst()
        return currentCustomer?.email?.trim().equals(
                email.trim(),
                ignoreCase = true
        )
    }

    override suspend fun confirmOTP(
            action: ChangeEmailAction,
            otp: String,
            email: String
    ): Result<EditEmailResult, Unit> {
        return try {
            api.confirmOtp(
                    actionReferenceId = action.actionReferenceId,
                    token4Scope = action.token4Scope,
                    otp = otp
            )

            //Once the email change is successful in the API, proceed with updating the local db and
            // local prefs.
            val customer: Customer? = repository.getFirst()
            // With no stored customer the database update is skipped, but the email is still
            // written locally below.
            customer?.let {
                it.email = email
                repository.save(it)
            }
            // Reached only if confirmOtp did not throw. An exception thrown here or by the
            // repository lands in the same catch and is mapped by its code, usually to UNEXPECTED.
            localStore.saveEmail(email)

            Result.Success(Unit)
        } catch (e: Exception) {
            // A null code, from any non-API exception, falls through to the else branch.
            val errorCode = (e as? APIException)?.code
            Result.Failure(
                    when (errorCode) {
                        "10102", "14100" -> {
                            EditEmailResult(
                                    failureResult = EditEmailResult.VerifyFailure.TOKEN_4_SCOPE_EXPIRED,
                                    successValue = null
                            )
                        }
                        "10103" -> {
                            // Too many attempts: a new verification is started for the same email
                            maxOtpAttemptsReached(email)
                        }
                        "10104" -> {
                            EditEmailResult(
                                    failureResult = EditEmailResult.VerifyFailure.WRONG_OTP,
                                    successValue = null
                            )
                        }
                        "10110" -> {
                            EditEmailResult(
                                    failureResult = EditEmailResult.VerifyFailure.BLACKLISTED,
                                    successValue = null
                            )
                        }
                        else -> {
                            EditEmailResult(
                                    failureResult = EditEmailResult.VerifyFailure.UNEXPECTED,
                                    successValue = null
                            )
                        }
                    })
        }
    }

    suspend fun initializeVerification(email: String):
            Result<EditEmailResult, ChangeEmailAction> {
        return try {
            // The returned action is what confirmOTP needs later, so callers must keep it.
            val result = api.sendVerification(email)
            Result.Success(value = result)
        } catch (exception: Exception) {
            // Non-API exceptions and unknown codes both give UNEXPECTED.
            Result.Failure(
                    EditEmailResult(
                            failureResult =
                            when ((exception as? APIException)?.code) {
                                "10106" -> {
                                    EditEmailResult.VerifyFailure.EMAIL_ALREADY_REGISTERED
                                }
                                "10110" -> {
                                    EditEmailResult.VerifyFailure.BLACKLISTED
                                }
                                else -> {
                                    EditEmailResult.VerifyFailure.UNEXPECTED
                                }
                            },
                            successValue = null
                    ))
        }
    }

    /**
     * On a successful resend, the failure carries the new action as successValue, so the caller
     * can ask for a fresh OTP without another start call. Any failed resend is reported as
     * BLACKLISTED, whatever its own failure code was.
     */
    suspend fun maxOtpAttemptsReached(email: String): EditEmailResult {
        return when (val result = initializeVerification(email)) {
            is Result.Success -> {
                EditEmailResult(
                        failureResult = EditEmailResult.VerifyFailure.OTP_MAX_ATTEMPTS_REACHED,
                        successValue = result.value
                )
            }
            else -> {
                EditEmailResult(
                        failureResult = EditEmailResult.VerifyFailure.BLACKLISTED,
                        successValue = null
                )
            }
        }
    }
}
