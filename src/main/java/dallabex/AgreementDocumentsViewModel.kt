/*
 * Exposes agreement screen data as LiveData. On creation it starts loading the credit card
 * agreement in mainScope, and it builds LiveData for the documents source and for a combined state
 * on first access. The combined value is true only when the state flow is true and the
 * "goGreenParam" parameter is present and on.
 */
package dallabex

import agreement.cardactivity.AgreementParamsInteractor
import agreement.cardactivity.AgreementRepository
import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import androidx.lifecycle.asLiveData
import app.export.SourceProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class AgreementDocumentsViewModel(
    private val agreementDocuments: SourceProvider,
    private val creditCardLoader: AgreementRepository,
    private val configProvider: AgreementParamsInteractor,
    private val documentsFlowSource: AgreementStateInteractor,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    init {
        mainScope.launch {
            creditCardLoader.loadAgreement("Credit Card agreement")
        }
    }

    val documentsFlow by lazy {
        agreementDocuments.getSource()
            .asLiveData(mainScope.coroutineContext)
    }

    val combinedFlow by lazy {
        // A missing parameter counts as off, because a null isOn never equals true.
        documentsFlowSource.getStateFlow().combine(configProvider.getParam("goGreenParam")) { state, goGreenParam -> state && goGreenParam?.isOn == true }
            .asLiveData(mainScope.coroutineContext)
    }


}
