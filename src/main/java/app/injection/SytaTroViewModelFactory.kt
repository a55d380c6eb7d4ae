package app.injection

import app.cardholder.confirmation.AdditionalCardholderConfirmationViewModel
import api.ChatApiClient
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The SytaTroInfo must be supplied as injection parameter 0. The other two arguments
 * are resolved from the scope in constructor order.
 */
val SytaTroViewModelFactory: (Scope, ParametersHolder) -> AdditionalCardholderConfirmationViewModel =
    { scope, params ->
        AdditionalCardholderConfirmationViewModel(
            params.elementAt(
                0,
                SytaTroInfo::class
            ),
            scope.resolve(
                null,
                ChatApiClient::class,
                null
            ),
            scope.resolve(
                null,
                DispatcherProvider::class,
                null
            )
        )
    }
