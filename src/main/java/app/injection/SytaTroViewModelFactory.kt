package app.injection

import app.cardholder.confirmation.AdditionalCardholderConfirmationViewModel
import domain.ChatApiClient
import analytics.AnalyticsTracker
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import parameters.InjectionParameters
import scoping.DependencyScope

/**
 * The SytaTroInfo must be supplied as injection parameter 0. The other two arguments
 * are resolved from the scope in constructor order.
 */
val SytaTroViewModelFactory: (DependencyScope, InjectionParameters) -> AdditionalCardholderConfirmationViewModel =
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
                AnalyticsTracker::class,
                null
            )
        )
    }
