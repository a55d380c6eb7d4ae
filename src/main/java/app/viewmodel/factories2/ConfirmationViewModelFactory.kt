/*
 * A Koin definition for TransactionAuthorizationViewModel that takes no caller parameters and
 * resolves a ConfirmationSource, an ExpiryProvider and a DispatcherProvider, in that constructor
 * order.
 */
package app.viewmodel.factories2

import dispatchers.DispatcherProvider
import app.session.ExpiryProvider
import app.transaction.ConfirmationSource
import app.transaction.confirm.TransactionAuthorizationViewModel
import org.koin.core.definition.Definition

val confirmationViewModelFactory: Definition<TransactionAuthorizationViewModel> = {
        TransactionAuthorizationViewModel(
            get<ConfirmationSource>(),
            get<ExpiryProvider>(),
            get<DispatcherProvider>(),
        )
    }
