/*
 * Invoking sends the stored request to completePhoneAuthentication and returns only the token from
 * the reply.
 */
package app.api.impl

import app.account.model.ConfirmPhoneVerification

class ConfirmPhoneBlock(
  private val api: LogInPhoneVerificationAPIImpl,
  private val request: ConfirmPhoneVerification,
) {

  suspend operator fun invoke(): String =
    api.api.completePhoneAuthentication(request = request).token
}
