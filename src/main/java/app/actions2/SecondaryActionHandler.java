/*
 * Same shape as the primary handler: a view model holding a live chat navigator, with the
 * dispatcher provider passed to its base class.
 */
package app.actions2;

import app.chat.usecase.LiveChatNavigator;

import dispatchers.DispatcherProvider;

import viewmodel.coroutines.CommonViewModel;

public final class SecondaryActionHandler extends CommonViewModel {
    public final LiveChatNavigator actionHandler;

    public SecondaryActionHandler(LiveChatNavigator actionHandler2, DispatcherProvider screenAnalytics) {
        super(screenAnalytics);
        this.actionHandler = actionHandler2;
    }
}
