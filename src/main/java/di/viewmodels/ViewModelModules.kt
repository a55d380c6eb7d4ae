/*
 * Declares the Koin module that supplies view models and their helpers. Every entry is a factory,
 * so each injection builds a new object. Five view models come from the object factories in this
 * package and the rest from inline lambdas, two of which take caller-supplied parameters.
 */
package di.viewmodels

import app.account.AccountViewModel
import app.search2.SearchViewModel
import app.updateaddress.UpdateCustomerAddressViewModel
import customeraddress.MapAddressViewModel
import customeraddress.AddressLocationRepository
import eligibility.CustomerAddressUpdateEligibilityUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import profile.address.CurrentCustomerAddressViewModel
import addressconfirmation.AddressConfirmationViewModel
import app.consent.authorize.AuthorizeBravoZaViewModel
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import uri.ConsentUriBuilder
import bravoza2.SetupBravoZaChatFlow
import bravoza2.SetupBravoZaChatProcessor
import bravoza2.SetupBravoZaChatViewModel

object ViewModelModules {
    val viewModelModule = module {
        factory<SearchViewModel>(definition = ViewModelFactoryHome)
        factory<CurrentCustomerAddressViewModel>(definition = ViewModelFactoryDashboard)
        factory<UpdateCustomerAddressViewModel>(definition = ViewModelFactoryProfile)
        factory<MapAddressViewModel>(definition = ViewModelFactoryOrders)
        factory<AccountViewModel>(definition = ViewModelFactoryAccount)
        factory { CustomerAddressUpdateEligibilityUseCase(get()) }
        // androidContext() throws unless Koin was started with an Android context.
        factory { AddressLocationRepository(androidContext(), get()) }
        factory { AddressConfirmationViewModel(get(), get()) }
        // Callers must pass parametersOf(referenceId, consent) in this order; ConsentUriBuilder is
        // built fresh here instead of being resolved.
        factory { (referenceId: String, consent: BravoZaRequest) -> AuthorizeBravoZaViewModel(referenceId, consent, get(), ConsentUriBuilder(), get()) }
        // callbackUrl may be null. consentId reaches only the processor, which is built here along
        // with the chat flow.
        factory { (consentId: String, callbackUrl: String?) ->
            SetupBravoZaChatViewModel(callbackUrl, SetupBravoZaChatProcessor(consentId, get(), androidContext(), get(), get()), SetupBravoZaChatFlow(androidContext()), get(), get(), get())
        }
    }
}
