/*
 * A Koin definition that builds an AgreementFileSource from the dependency the container resolves
 * for its single argument.
 */
package modules

import app.agreement2.AgreementFileSource
import org.koin.core.definition.Definition

val walletFactory: Definition<AgreementFileSource> = {
    AgreementFileSource(get())
}
