/*
 * Chat view model that builds on CommonChatViewModel and uses a ChangePinChatAnswerProcessor as
 * its step processor. The constructor hands the router, account repository and dispatcher provider
 * to the base class, stores the processor, then starts the steps from the items provider.
 */
package changepin.chat;

import dispatchers.DispatcherProvider;
import app.chat.AccountRepository;
import app.chat.steps.ChatProcessor;
import app.chat.steps.NavigationRouter;
import app.chat2.CommonChatViewModel;

final public class PresenterImpl extends CommonChatViewModel {
    
    public final ChangePinChatAnswerProcessor model;

    @Override
    public final ChatProcessor createProcessor() {
        return model;
    }

    public PresenterImpl(
       NavigationRouter navigationRouter, ChangePinChatAnswerProcessor model, 
            ChangePinChatItemsProvider chatItemsProvider, 
            AccountRepository accountRepository, DispatcherProvider analyticsTracker) {
        super(navigationRouter, accountRepository, analyticsTracker);
        this.model = model;
        // Runs after model is assigned, so any createProcessor call made during startSteps returns
        // the processor rather than null; it starts from a fresh StepIndex with null as the middle
        // argument.
        startSteps(chatItemsProvider, null, new app.chat.steps.StepIndex());
    }
    
}
