package dorvebex

import agreement.cardactivity.AgreementRepository
import agreement.cardactivity.AgreementStateInteractor
import analytics.AnalyticsTracker
import dispatchers.DefaultDispatcherProvider
import viewmodel.coroutines.CommonViewModel

/**
 * The pending-agreement screen's view model: reloads the agreements by name and tells the screen
 * whether an agreement still waits for the customer.
 */
class DorveBexViewModel(
    val agreementRepository: AgreementRepository,
    val agreementStatusRepository: AgreementStateInteractor,
    private val analyticsTracker: AnalyticsTracker,
) : CommonViewModel(DefaultDispatcherProvider())
