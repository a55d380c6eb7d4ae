/*
 * Invoking passes the stored request to initAuthSession on the verifier's service, where the
 * verifier is typed as CategoryImpl through the import alias.
 */
package app.api.impl

import app.api.impl.CategoryImpl as AdditionalCardholderPhoneVerificationAPIImpl

import app.account.model.PhoneVerificationRequest

class VerifyPhoneBlock(
  private val verifier: AdditionalCardholderPhoneVerificationAPIImpl,
  private val request: PhoneVerificationRequest,
) {

  suspend operator fun invoke() = verifier.service.initAuthSession(request)
}
