/*
 * View model that only keeps the given live chat navigator in a public field and passes the
 * dispatcher provider to its base class.
 */
package app.actions2;

import app.chat.usecase.LiveChatNavigator;

import dispatchers.DispatcherProvider;

import viewmodel.coroutines.CommonViewModel;

public final class PrimaryActionHandler extends CommonViewModel {
    public final LiveChatNavigator actionHandler;

    public PrimaryActionHandler(LiveChatNavigator actionHandler2, DispatcherProvider screenAnalytics) {
        super(screenAnalytics);
        this.actionHandler = actionHandler2;
    }
}
