/*
 * A Koin definition that builds TransactionAuthorizationsBannerViewModel from a SerializableSource
 * and a DispatcherProvider resolved from the scope, with no caller parameters.
 */
package app.viewmodel.factories2

import dispatchers.DispatcherProvider
import app.transaction.SerializableSource
import app.transaction.countdown.TransactionAuthorizationsBannerViewModel
import org.koin.core.definition.Definition

val balanceViewModelFactory: Definition<TransactionAuthorizationsBannerViewModel> = {
        TransactionAuthorizationsBannerViewModel(
            get<SerializableSource>(),
            get<DispatcherProvider>(),
        )
    }
