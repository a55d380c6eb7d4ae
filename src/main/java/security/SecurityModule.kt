/*
 * A Koin module that binds BooleanSource to a new biometric-prompt checker on each request.
 */
package security

import app.flags.BooleanSource
import org.koin.core.module.Module
import org.koin.dsl.module

val securityModule: Module = module {
    factory<BooleanSource>(definition = shouldPromptFactory)
}
