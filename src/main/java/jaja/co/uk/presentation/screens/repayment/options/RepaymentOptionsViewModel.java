package jaja.co.uk.presentation.screens.repayment.options;

import androidx.lifecycle.p0_2;

import dispatchers.DispatcherProvider;

import jaja.co.uk.domain.entity.RepaymentCard;

import java.util.List;

import app.domain.flows.RepaymentService;

import viewmodel.coroutines.CommonViewModel;

public final class RepaymentOptionsViewModel extends CommonViewModel {
    public final RepaymentService repository;
    public final p0_2<List<RepaymentCard>> cards;
    public final p0_2<RepaymentCard> selectedCard;

    /**
     * Both holders start without a value; the constructor loads nothing from the repository.
     */
    public RepaymentOptionsViewModel(RepaymentService repaymentService, DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        this.repository = repaymentService;
        this.selectedCard = new p0_2<>();
        this.cards = new p0_2<>();
    }
}
