package app.di29

import ja0.a_2
import app.crypto.LoggerBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggingInterceptorDefinition : (Scope, ParametersHolder) -> a_2 {
    override fun invoke(scope: Scope, params: ParametersHolder): a_2 {
        return a_2(LoggerBridge())
            .apply { c = a_2.a_3.BASIC }
    }
}
