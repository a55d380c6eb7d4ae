/*
 * Backs the statement history screen. Creating it launches an agreement load. The first read of
 * historyState starts a repository sync and maps the observed statement lists into year sections
 * through HistoryMappingFlow and grouper, exposed as LiveData on mainScope.
 */
package app.statement.history

import agreement.cardactivity.AgreementParamsInteractor as AgreementParams
import agreement.cardactivity.AgreementRepository as AgreementService
import androidx.lifecycle.asLiveData
import app.account.model.Statement
import dispatchers.DispatcherProvider
import download.ItemSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class DradaLioViewModel(
    private val repository: ItemSource,
    private val config: AgreementParams,
    private val agreementService: AgreementService,
    val grouper: StatementGrouper,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    init {
        mainScope.launch {
            agreementService.loadAgreement("Credit Card agreement")
        }
    }

    var selectedPosition: Int? = null

    val goGreenState by lazy { config.getParam("goGreenParam").asLiveData(mainScope.coroutineContext) }

    /**
     * Because this is lazy, sync is launched once, on first access. distinctUntilChanged skips a
     * list equal to the one before it. this is the view model itself, because the lazy lambda has
     * no receiver.
     */
    val historyState by lazy {
        mainScope.launch { repository.sync() }
        val flow = repository.observeItems()
            .distinctUntilChanged()
        HistoryMappingFlow(flow, this)
            .asLiveData(mainScope.coroutineContext)
    }
}
