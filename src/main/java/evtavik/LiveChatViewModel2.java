/*
 * View model for the live chat screen. It receives its collaborators through the constructor:
 * sync, authorization tracking, the web bridge, the Braze session, the document holder, customer
 * settings and the device registry. It keeps each of them in a final field. The only state it
 * creates itself is a live data holding the chat state, which starts fresh for each view model
 * instance. No behaviour is defined here beyond this wiring.
 */
package evtavik;

import app.customer.CustomerSettingsRepository;

import app.authorization.AuthorizationTracker;

import dorrerio.DeviceRegistryContract;

import app.verify.DocumentHolder;

import app.sync.SyncTask;

import app.analytics4.BrazeSession;

import dispatchers.DispatcherProvider;

import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge;

import livedata.ChatStateLiveData;

import viewmodel.coroutines.CommonViewModel;

public final class LiveChatViewModel2 extends CommonViewModel {
    public final AuthorizationTracker authorizationTracker;
    public final BrazeSession brazeSession;
    public final ChatStateLiveData<Boolean> chatState;
    public final CustomerSettingsRepository customerSettingsRepository;
    public final DeviceRegistryContract deviceRegistry;
    public final DocumentHolder documentHolder;
    public final LiveChatWebBridge liveChatWebBridge;
    public final SyncTask syncTask;

    public LiveChatViewModel2(SyncTask syncTask, AuthorizationTracker authorizationTracker, LiveChatWebBridge liveChatWebBridge, BrazeSession brazeSession, DocumentHolder documentHolder, CustomerSettingsRepository customerSettingsRepository, DeviceRegistryContract deviceRegistryContract, DispatcherProvider analyticsTracker) {
        // The DispatcherProvider parameter, named analyticsTracker, goes only to CommonViewModel
        // and is not stored in this class.
        super(analyticsTracker);
        this.syncTask = syncTask;
        this.authorizationTracker = authorizationTracker;
        this.liveChatWebBridge = liveChatWebBridge;
        this.brazeSession = brazeSession;
        this.documentHolder = documentHolder;
        this.customerSettingsRepository = customerSettingsRepository;
        this.deviceRegistry = deviceRegistryContract;
        // Unlike every other field, the chat state is created here rather than injected, so each
        // view model owns a separate one.
        this.chatState = new ChatStateLiveData<>();
    }
}
