/*
 * A function object that increments significantEventCountMadePayment on the given values by one.
 */
package app.payment2

import jaja.co.uk.domain.entity.CustomerSettings

object PaymentCountIncrement : (CustomerSettings.Values) -> Unit by ({ it.significantEventCountMadePayment++ })
