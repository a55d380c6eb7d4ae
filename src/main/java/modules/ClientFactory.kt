/*
 * A Koin definition that builds a CreditCardAgreementSource from the dependency the container
 * resolves for its single argument.
 */
package modules

import app.agreement2.CreditCardAgreementSource
import org.koin.core.definition.Definition

val clientFactory: Definition<CreditCardAgreementSource> = {
    CreditCardAgreementSource(get())
}
