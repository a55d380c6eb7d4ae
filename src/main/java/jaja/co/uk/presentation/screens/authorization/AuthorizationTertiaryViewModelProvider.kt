package jaja.co.uk.presentation.screens.authorization

import evtavik.LiveChatViewModel2
import androidx.activity.ComponentActivity
import scopes.FragmentScopeHelper
import viewmodels.ViewModelResolver

/**
 * Resolves [LiveChatViewModel2] for [activity].
 */
class AuthorizationTertiaryViewModelProvider(
    private val activity: ComponentActivity
) : () -> LiveChatViewModel2 {

    override fun invoke(): LiveChatViewModel2 {
        // Passes null as the last argument, so no parameter provider is supplied, unlike
        // AuthorizationViewModelProvider.
        return ViewModelResolver.resolveViewModel(
            LiveChatViewModel2::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            FragmentScopeHelper.getKoin(activity),
            null
        )
    }
}
