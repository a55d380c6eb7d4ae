/*
 * Chat view model for customer editing that passes the router, account repository and
 * DispatcherProvider to CommonChatViewModel, stores the order replacement processor, and starts
 * the steps from the action provider. createProcessor hands back that same stored processor. The
 * processor is assigned before startSteps runs, so any call to createProcessor made while the
 * steps start already sees it.
 */
package app.customeredit;

import app.chat.AccountRepository;

import app.chat.steps.ChatProcessor;
import app.chat.steps.NavigationRouter;
import app.chat.steps.StepIndex;

import app.chat2.CommonChatViewModel;

import dispatchers.DispatcherProvider;

public final class CustomerEditViewModel extends CommonChatViewModel {
    public final OrderReplacementCardProcessor coordinator;

    public CustomerEditViewModel(OrderReplacementCardActionProvider orderReplacementCardActionProvider, NavigationRouter navigationRouter, OrderReplacementCardProcessor orderReplacementCardProcessor, AccountRepository accountRepository, DispatcherProvider analyticsTracker) {
        super(navigationRouter, accountRepository, analyticsTracker);
        this.coordinator = orderReplacementCardProcessor;
        // The flow name and starting index take their defaults.
        startSteps(orderReplacementCardActionProvider, null, new StepIndex());
    }

    @Override // app.chat2.CommonChatViewModel
    public final ChatProcessor createProcessor() {
        return this.coordinator;
    }
}
