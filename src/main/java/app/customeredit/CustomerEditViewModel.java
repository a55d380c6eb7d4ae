package app.customeredit;

import app.chat.AccountRepository;

import app.chat.steps.ChatProcessor;
import app.chat.steps.NavigationRouter;

import app.chat2.CommonChatViewModel;

import dispatchers.DispatcherProvider;

public final class CustomerEditViewModel extends CommonChatViewModel {
    public final OrderReplacementCardProcessor coordinator;

    public CustomerEditViewModel(OrderReplacementCardActionProvider orderReplacementCardActionProvider, NavigationRouter navigationRouter, OrderReplacementCardProcessor orderReplacementCardProcessor, AccountRepository accountRepository, DispatcherProvider analyticsTracker) {
        super(navigationRouter, accountRepository, analyticsTracker);
        // Assigned before startSteps, so createProcessor already returns it if called there.
        this.coordinator = orderReplacementCardProcessor;
        // Mask 6 marks the two nulls as omitted, so their defaults apply.
        CommonChatViewModel.startSteps$default(this, orderReplacementCardActionProvider, null, null, 6);
    }

    @Override // app.chat2.CommonChatViewModel
    public final ChatProcessor createProcessor() {
        return this.coordinator;
    }
}
