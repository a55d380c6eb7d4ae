/*
 * Binds CustomerEditActionsSource in Koin to a new EditPhoneNumberValidator per lookup, built from
 * the graph's CardStateResolver and CustomerEditActionsRepository passed as named arguments.
 */
package phoneedit.di

import app.auth3.CustomerEditActionsRepository
import app.card.validation.CardStateResolver
import customer.settings.CustomerEditActionsSource
import org.koin.dsl.module
import phoneedit.EditPhoneNumberValidationInteractorImpl as EditPhoneNumberValidator

internal val phoneEditModule = module {
    factory<CustomerEditActionsSource> {
        EditPhoneNumberValidator(
            cardRepository = get<CardStateResolver>(),
            actionsRepository = get<CustomerEditActionsRepository>()
        )
    }
}
