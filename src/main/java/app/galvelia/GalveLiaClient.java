/*
 * Client for the wallet data service. Each public operation, apart from the two listener methods,
 * fills a RemoteCall.Builder with a runner object and a numeric method key, then hands the call to
 * the inherited execute. Listener registration builds a HeldListener bound to the client's looper
 * and pairs a register call with an unregister call. It tracks the resulting task with the
 * CallManager and posts the pair to the manager's handler. Removal rebuilds the same listener key
 * from the callback and the shared type string, then maps the unregister result through
 * ResultMapper.
 */
package app.galvelia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.api.ApiDescriptor;
import app.assertions.Assertions;
import app.callbacks.ListenerRegistrar;
import app.calls.CallManager;
import app.calls.ClientBoundCall;
import app.calls.HeldListener;
import app.calls.QueuedTask;
import app.calls.RegisterCall;
import app.calls.RegisterTask;
import app.calls.RegistrationBuilder;
import app.calls.RegistrationPair;
import app.calls.RemoteCall;
import app.calls.ResultMapper;
import app.calls.UnregisterCall;
import app.features.ApiFeature;
import app.googlepay.WalletChangeListener;
import app.session.SessionProvider;
import app.tasks.TaskExecutors;
import app.tasks.TaskHandle;
import app.tasks.TaskSource;
import app.wallet.WalletApi;
import app.wallet.WalletDataRepository;
import app.wallet.WalletFeatures;
import app.walletdata.WalletRequest;

public final class GalveLiaClient extends ApiClient implements WalletDataRepository {
    @Override
    public final TaskHandle fetchFeatureStatus() {
        // This is the only call here that declares required features; the other calls are built
        // without a feature list.
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.features = new ApiFeature[]{WalletFeatures.REQUIRED_FEATURE};
        builder.runner = new ClientBoundCall(this);
        builder.methodKey = 2163;
        return execute(0, builder.build());
    }

    @Override
    public final TaskHandle addDataChangedListener(WalletChangeListener listener) {
        // The holder delivers on the client's looper, so registration cannot proceed without one.
        Looper looper = this.looper;
        Assertions.notNull(looper, "Looper must not be null");
        // The type string must stay identical to the one in removeDataChangedListener, since both
        // sides build their listener key from it.
        HeldListener holder = new HeldListener<>(looper, listener, "galveLiaDataChangedListener");
        RegistrationBuilder registration = new RegistrationBuilder<>();
        registration.enabled = true;
        registration.holder = holder;
        registration.register = new ListenerRegistrar(holder);
        registration.unregister = ListenerUnregistrar.INSTANCE;
        registration.methodKey = 2155;
        // These checks run before any call object is built, so a misconfigured registration fails
        // here rather than after it has been queued.
        Assertions.state("Must set unregister function", registration.unregister != null);
        Assertions.state("Must set holder", registration.holder != null);
        // The key taken from the holder feeds the unregister call, so the same listener can later
        // be removed through a key built from the callback.
        HeldListener.Key key = registration.holder.key;
        Assertions.notNull(key, "Key must not be null");
        RegisterCall registerCall = new RegisterCall(registration, registration.holder, null, registration.enabled, registration.methodKey);
        UnregisterCall unregisterCall = new UnregisterCall(registration, key);
        Assertions.notNull(registration.holder.key, "Listener has already been released.");
        CallManager callManager = manager;
        TaskSource taskSource = new TaskSource<>();
        // The task source is tracked under the registration's method key before the task is
        // posted, so the manager already knows the task when the handler processes it.
        callManager.trackCall(taskSource, registration.methodKey, this);
        RegisterTask registerTask = new RegisterTask(new RegistrationPair(registerCall, unregisterCall), taskSource);
        Handler handler = callManager.handler;
        // The register/unregister pair is queued on the manager's handler with the current call
        // counter value instead of running on the caller's thread; the returned task belongs to
        // the tracked task source.
        handler.sendMessage(handler.obtainMessage(8, new QueuedTask(registerTask, callManager.callCounter.get(), this)));
        return taskSource.task;
    }

    @Override
    public final void launchActivityFlow(FragmentActivity fragmentActivity) {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.runner = new FragmentCallback(fragmentActivity);
        builder.methodKey = 2112;
        // The task returned by execute is discarded, so callers get no completion signal from this
        // method.
        execute(0, builder.build());
    }

    @Override
    public final TaskHandle fetchData() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.runner = new mlkit.util.AnalyticsBinderService(this);
        builder.methodKey = 2103;
        return execute(0, builder.build());
    }

    @Override
    public final void launchRequestFlow(FragmentActivity fragmentActivity, WalletRequest walletRequest) {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.runner = new DeferredValue(fragmentActivity, walletRequest);
        builder.methodKey = 2106;
        execute(0, builder.build());
    }

    @Override
    public final TaskHandle fetchSession() {
        RemoteCall.Builder builder = RemoteCall.builder();
        builder.runner = new SessionProvider(this);
        builder.methodKey = 2109;
        return execute(0, builder.build());
    }

    @Override
    public final TaskHandle removeDataChangedListener(WalletApi.WalletDataCallback walletDataCallback) {
        if (walletDataCallback == null) {
            // Null is rejected up front with a message, before any key or unregister call is
            // built.
            throw new NullPointerException("Listener must not be null");
        }
        Assertions.notEmpty("Listener type must not be empty", "galveLiaDataChangedListener");
        // The key pairs the callback with the same type string used at registration, so it
        // identifies the listener registered earlier.
        TaskHandle task = unregister(new HeldListener.Key<>(walletDataCallback, "galveLiaDataChangedListener"), 2152);
        ResultMapper resultMapper = new ResultMapper();
        // The raw unregister task is converted by ResultMapper on the default executor before it
        // is returned.
        return (TaskHandle) task.continueWith(TaskExecutors.DEFAULT, resultMapper);
    }

    public GalveLiaClient(Context context, ApiDescriptor apiDescriptor, ApiDescriptor.Options options, ApiClient.Settings settings) {
        super(context, apiDescriptor, options, settings);
    }
}
