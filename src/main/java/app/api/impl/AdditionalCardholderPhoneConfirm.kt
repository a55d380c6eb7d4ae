/*
 * Confirms an additional cardholder's phone verification.
 */
package app.api.impl

import app.api.impl.CategoryImpl as AdditionalCardholderPhoneVerificationAPIImpl

import app.account.model.ConfirmPhoneVerification

internal class AdditionalCardholderPhoneConfirm(
  private val api: AdditionalCardholderPhoneVerificationAPIImpl,
  private val confirmation: ConfirmPhoneVerification
) {
  /**
   * Passes the confirmation unchanged to validateOtp and returns only the token4Scope field of the
   * response, discarding the rest.
   */
  suspend operator fun invoke() = api.service.validateOtp(confirmation).token4Scope
}
