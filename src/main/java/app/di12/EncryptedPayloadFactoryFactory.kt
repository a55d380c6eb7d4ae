/*
 * Koin definition function producing EncryptedPayloadFactory from the scope's CardApi2 and
 * AppLogger, in that constructor order; parameters are unused.
 */
package app.di12

import app.auth.EncryptedPayloadFactory
import app.auth3.CardApi2
import app.logging.AppLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EncryptedPayloadFactoryFactory : (Scope, ParametersHolder) -> EncryptedPayloadFactory {
    override fun invoke(scope: Scope, params: ParametersHolder): EncryptedPayloadFactory {
        return EncryptedPayloadFactory(scope.get<CardApi2>(), scope.get<AppLogger>())
    }
}
