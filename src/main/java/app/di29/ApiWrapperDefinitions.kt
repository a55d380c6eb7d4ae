/*
 * Each value is a Koin definition lambda of type (Scope, ParametersHolder) -> wrapper. Koin runs
 * it when the wrapper is requested, so dependencies resolve then rather than when this file loads.
 * Every lambda ignores its ParametersHolder, so callers pass no injection parameters. Each
 * scope.get() resolves the type declared by the matching constructor parameter, and a type with no
 * definition fails at that request.
 */
package app.di29

import app.api.impl.DirectDebitApiImpl
import app.api.impl.GoogleWalletApiImpl
import app.api.impl.IdvSessionApiImpl
import app.api.impl.KeycloakProxyApiImpl
import app.api.impl.NotificationApiImpl
import app.api.impl.PublicDocumentsApiImpl
import app.api.impl.RequiredServicesApiImpl
import app.api.impl.SessionNotifierImpl
import app.api.impl.TransactionTagsApiImpl
import app.api.impl.UpdateParamApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definitions of appModule's API wrappers: each builds its wrapper over the Retrofit service and
// the AsyncRunner from the scope. The client strings are the ones the other wrappers of this
// module pass (see ApiSessionFactoryDefinition).

internal val CardDetailsFactory: (Scope, ParametersHolder) -> DirectDebitApiImpl = { scope, _ ->
    DirectDebitApiImpl(scope.get(), scope.get())
}

internal val SyncAllContinuation: (Scope, ParametersHolder) -> UpdateParamApiImpl = { scope, _ ->
    UpdateParamApiImpl(scope.get(), scope.get())
}

internal val SyncTransactionContinuation: (Scope, ParametersHolder) -> TransactionTagsApiImpl = { scope, _ ->
    TransactionTagsApiImpl(scope.get(), scope.get())
}

internal val AbstractImmutableCollection: (Scope, ParametersHolder) -> NotificationApiImpl = { scope, _ ->
    NotificationApiImpl(scope.get(), scope.get())
}

internal val ServiceCallback: (Scope, ParametersHolder) -> SessionNotifierImpl = { scope, _ ->
    SessionNotifierImpl(scope.get(), scope.get())
}

internal val PartnerCardServiceFactoryDefinition: (Scope, ParametersHolder) -> IdvSessionApiImpl = { scope, _ ->
    IdvSessionApiImpl(scope.get(), scope.get())
}

/**
 * The three strings are passed by position and are all String, so swapping them would still
 * compile. Their order must follow KeycloakProxyApiImpl's constructor.
 */
internal val ChatFactory: (Scope, ParametersHolder) -> KeycloakProxyApiImpl = { scope, _ ->
    KeycloakProxyApiImpl(scope.get(), scope.get(), "api_acmebrand", "YOUR_CLIENT_SECRET", "acmebrand")
}

/**
 * This passes only the first of ChatFactory's strings, and DocumentFactory only the last.
 */
internal val CashbackFactory: (Scope, ParametersHolder) -> RequiredServicesApiImpl = { scope, _ ->
    RequiredServicesApiImpl(scope.get(), scope.get(), "api_acmebrand")
}

internal val DocumentFactory: (Scope, ParametersHolder) -> PublicDocumentsApiImpl = { scope, _ ->
    PublicDocumentsApiImpl(scope.get(), scope.get(), "acmebrand")
}

internal val WalletFactory: (Scope, ParametersHolder) -> GoogleWalletApiImpl = { scope, _ ->
    GoogleWalletApiImpl(scope.get(), scope.get())
}
