/*
 * A view model holding a CardStateHolder and a selectedOption state flow that starts at null until
 * something sets its value.
 */
package app.evdadex;

import app.card.fendenia.CardStateHolder;

import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.coroutines.CommonViewModel;

public final class FendeNiaViewModel extends CommonViewModel {
  public final CardStateHolder repository;
  public final MutableStateFlow<FendeNiaOption> selectedOption;

  public FendeNiaViewModel(CardStateHolder repository,
                               dispatchers.DispatcherProvider analytics) {
    // The dispatcher provider goes only to the base class and is not kept here.
    super(analytics);
    this.repository = repository;
    // Null is the starting value, so collectors must handle it.
    this.selectedOption = StateFlowKt.MutableStateFlow(null);
  }
}
