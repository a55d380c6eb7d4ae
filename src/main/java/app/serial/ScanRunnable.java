/*
 * Fills in the request settings for one scan session and hands the state to the loader's listener.
 * run stores the callback on the session, picks the version name, builds MutableSettings from the
 * ScanModuleLoader fields, the cached locale list and the session id, stores them on the
 * ScanStateHolder, then calls onResult.
 */
package app.serial;

public final class ScanRunnable implements Runnable {
    public final ScanModuleLoader owner;
    /**
     * Declared as EventListener, but the constructor always sets it from a ScanStateHolder, which
     * run relies on when casting it back.
     */
    public final EventListener state;
    public final ScanCallback callback;
    public final String sessionId;

    public ScanRunnable(ScanModuleLoader owner, ScanStateHolder state, ScanCallback callback, String sessionId) {
        this.owner = owner;
        this.state = state;
        this.callback = callback;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        ScanModuleLoader mod = this.owner;
        ScanStateHolder state = (ScanStateHolder) this.state;
        ScanCallback callback = this.callback;
        String sessionId = this.sessionId;

        ScanSession session = state.session;
        session.callback = callback;
        // "NA" stands in when no version name is known
        String val = "NA";
        if (session.metadata != null) {
            int valConstant = ScanConstants.VALUE;
            String verStr = session.metadata.versionName;
            // An empty versionName is handled like a missing one.
            if (verStr != null && !verStr.isEmpty()) {
                val = verStr;
            }
        }
        MutableSettings settings = new MutableSettings();
        settings.name = mod.packageName;
        settings.title = mod.appId;
        settings.parent = ScanModuleLoader.getLocaleCache();
        settings.visible = true;
        settings.path = val;
        settings.description = sessionId;
        // If initTask has not finished, run does not wait for it and instead calls options.get()
        // on the current thread.
        String userVal = mod.initTask.isComplete() ? (String) mod.initTask.getResult() : mod.options.get();
        settings.label = userVal;
        // 10 & 0x7fffffff is 10; the mask leaves a small non-negative value unchanged.
        settings.priority = Integer.valueOf(10 & 0x7fffffff);
        settings.limit = Integer.valueOf(mod.moduleVersion);
        state.settings = settings;
        // Settings are stored on state before onResult, so the listener sees them.
        mod.listener.onResult(state);
    }
}
