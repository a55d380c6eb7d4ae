package app.injection

import app.customer.LatestSource
import sytatro.edit.EditSytaTroViewModel
import app.validation.PostalCodeLengthValidator
import domain.ChatApiClient
import analytics.AnalyticsTracker
import parameters.InjectionParameters
import scoping.DependencyScope

/**
 * Injection parameters are ignored. All four dependencies are resolved from the scope, so any
 * reordering here must match the constructor's parameter order.
 */
val CardReportViewModelFactory: (DependencyScope, InjectionParameters) -> EditSytaTroViewModel =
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
                AnalyticsTracker::class,
                null
            )
        )
    }
