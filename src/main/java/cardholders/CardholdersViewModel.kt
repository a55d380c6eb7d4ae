/*
 * Keeps observable cards, a SytaTroInfo and a selected index. fetchPhoneNumber runs
 * FetchPhoneNumberAction with this view model and the card, so the action can reach that state and
 * the exposed scope.
 */
package cardholders

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.Card2
import app.cards.common.SytaTroInfoUseCase
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import kotlinx.coroutines.CoroutineScope

/** The additional cards whose cardholder details are to be completed, and the one chosen. */
class CardholdersViewModel(
    val sytaTroInfoUseCase: SytaTroInfoUseCase,
    private val tracker: AnalyticsTracker,
) : ViewModel() {

    val scope: CoroutineScope
        get() = viewModelScope

    val cards = MutableLiveData<List<Card2>>()
    val cardInfo = MutableLiveData<SytaTroInfo>()
    /**
     * Starts at -1 until something sets an index.
     */
    var selectedIndex = -1

    suspend fun fetchPhoneNumber(card: Card2) = FetchPhoneNumberAction(this, card).run()
}
