/*
 * Holds the state for the add-cardholder declaration screen: a checkbox state flow that starts
 * unchecked, and a shared flow that delivers the terms document. loadTermsAndConditions records an
 * analytics event, then fetches the document through the repository and emits it inside the
 * view-model scope.
 */
package app.card.declaration

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import jaja.co.uk.domain.entity.PublicDocument
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider
import domain.FlowHandler as TermsRepository
import analytics.AnalyticsTracker
import viewmodel.coroutines.CommonViewModel

public class AddCardholderDeclarationViewModel(
    public val termsRepository: TermsRepository,
    public val analytics: AnalyticsTracker,
    analytics2: DispatcherProvider
) : CommonViewModel(analytics2) {
    public val declarationChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This is the same instance as declarationChecked, not a copy, so a write through either name
     * is seen through both.
     */
    public val checkedFlow: MutableStateFlow<Boolean> = declarationChecked

    /**
     * The flow has no replay, so a document emitted before anything collects is not delivered
     * again.
     */
    private val documentFlow: MutableSharedFlow<PublicDocument?> = MutableSharedFlow()
    public val publicDocuments: MutableSharedFlow<PublicDocument?> = documentFlow

    public fun loadTermsAndConditions() {
        viewModelScope.launch {
            analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-declaration-terms"))
            documentFlow.emit(
                termsRepository.getDocument("terms_and_conditions")
            )
        }
    }

    public fun trackAchDeclarationScreenAnalytic() {
        analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-declaration"))
    }

}
