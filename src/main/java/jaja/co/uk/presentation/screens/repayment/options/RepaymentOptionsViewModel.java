/*
 * Holds a repayment service and two LiveData holders, one for the list of cards and one for the
 * chosen card. Both start without a value and are filled only by code outside this class.
 */
package jaja.co.uk.presentation.screens.repayment.options;

import androidx.lifecycle.MutableLiveData;

import dispatchers.DispatcherProvider;

import jaja.co.uk.domain.entity.RepaymentCard;

import java.util.List;

import app.domain.flows.RepaymentService;

import viewmodel.coroutines.CommonViewModel;

public final class RepaymentOptionsViewModel extends CommonViewModel {
    public final RepaymentService repository;
    public final MutableLiveData<List<RepaymentCard>> cards;
    public final MutableLiveData<RepaymentCard> selectedCard;

    public RepaymentOptionsViewModel(RepaymentService repaymentService, DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        this.repository = repaymentService;
        // A MutableLiveData created without a value stays unset, so observers receive nothing
        // until the first setValue or postValue.
        this.selectedCard = new MutableLiveData<>();
        this.cards = new MutableLiveData<>();
    }
}
