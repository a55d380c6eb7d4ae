/*
 * Immutable snapshot of a MutableSettings builder, copied field by field in the constructor.
 */
package app.serial;

public final class ScanMetadata {
    public final String packageName;
    public final String appId;
    public final String sessionId;
    public final String versionName;
    public final ScanCache languages;
    public final String userAgent;
    public final Boolean isEnabled;
    public final Boolean isOptional;
    public final Boolean isCached;
    public final Integer timeoutMs;
    public final Integer moduleVersion;

    /**
     * Builder fields map under other names: name to packageName, title to appId, description to
     * sessionId, path to versionName, parent to languages, label to userAgent, visible to
     * isOptional, locked to isCached, priority to timeoutMs, limit to moduleVersion.
     */
    public ScanMetadata(MutableSettings builder) {
        this.packageName = builder.name;
        this.appId = builder.title;
        this.sessionId = builder.description;
        this.versionName = builder.path;
        this.languages = builder.parent;
        this.userAgent = builder.label;
        this.isEnabled = builder.enabled;
        this.isOptional = builder.visible;
        this.isCached = builder.locked;
        this.timeoutMs = builder.priority;
        this.moduleVersion = builder.limit;
    }
}
