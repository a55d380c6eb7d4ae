/*
 * Resolves the live-chat view model through Koin in the activity's view-model store and Koin
 * scope; the store keeps the instance across calls.
 */
package jaja.co.uk.presentation.screens.authorization

import evtavik.LiveChatViewModel2
import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves [LiveChatViewModel2] for [activity].
 */
class AuthorizationTertiaryViewModelProvider(
    private val activity: ComponentActivity
) : () -> LiveChatViewModel2 {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LiveChatViewModel2 {
        // No key, qualifier or parameters are given, so the default unnamed definition is used.
        return resolveViewModel(
            LiveChatViewModel2::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
    }
}
