/*
 * Resolves the authorization view model through Koin in the activity's store and scope, with the
 * intent's journey extra supplied as the constructor parameters.
 */
package jaja.co.uk.presentation.screens.authorization

import androidx.activity.ComponentActivity
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves [AuthorizationViewModel] for [activity], handing [journeyExtra] on to the resolver.
 */
class AuthorizationViewModelProvider(
    private val activity: ComponentActivity,
    private val journeyExtra: JourneyExtraProvider
) : () -> AuthorizationViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuthorizationViewModel {
        // The last argument is a parameters definition; Koin calls journeyExtra to build these
        // parameters when it has to create a new instance.
        return resolveViewModel(
            AuthorizationViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            journeyExtra
        )
    }
}
