package jaja.co.uk.presentation.screens.repayment.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.repayment.options.CardListUpdater
import app.repayment.options.refreshCards
import app.repayment.options.removeCard as removeStoredCard
import jaja.co.uk.domain.entity.RepaymentCard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** The repayment cards (list and selection) of the repayment options screen. */
typealias RepaymentCardsViewModel = RepaymentOptionsViewModel

fun RepaymentCardsViewModel.refresh() {
    mainScope.launch { refreshCards() }
}

fun RepaymentCardsViewModel.removeCard(card: RepaymentCard) {
    mainScope.launch { removeStoredCard(card) }
}

/** The cards as the list's rows: one per card, then the add-card row. */
fun LiveData<List<RepaymentCard>>.toUpdater(viewModel: RepaymentCardsViewModel): LiveData<List<RepaymentOption>> {
    val options = MediatorLiveData<List<RepaymentOption>>()
    val updater = CardListUpdater(options, Ref.ObjectRef(), viewModel)
    options.addSource(this) { updater(it) }
    return options
}
