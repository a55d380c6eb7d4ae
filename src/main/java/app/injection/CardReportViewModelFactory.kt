/*
 * Koin factory lambda that builds the edit-additional-cardholders view model. It resolves each of
 * the four constructor arguments from the scope by type, with no qualifier, in constructor order,
 * and it ignores the injection parameters. Each of these types must be resolvable in the scope for
 * construction to succeed.
 */
package app.injection

import app.customer.LatestSource
import sytatro.edit.EditAdditionalCardholdersViewModel as EditSytaTroViewModel
import app.validation.PostalCodeLengthValidator
import api.ChatApiClient
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardReportViewModelFactory: (Scope, ParametersHolder) -> EditSytaTroViewModel =
    { scope, _ ->
        EditSytaTroViewModel(
            scope.resolve(
                null,
                ChatApiClient::class,
                null
            ),
            scope.resolve(
                null,
                LatestSource::class,
                null
            ),
            scope.resolve(
                null,
                PostalCodeLengthValidator::class,
                null
            ),
            scope.resolve(
                null,
                DispatcherProvider::class,
                null
            )
        )
    }
