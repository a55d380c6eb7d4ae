/*
 * Mutable holder of request metadata. RequestTask fills it one field at a time; boxed fields stay
 * null until they are set.
 */
package app.model;

public final class RequestParams {
    public String appName;
    public String sdkVersion;
    public String modelName;
    public String appVersion;
    public ImmutableList languages;
    public String userAgent;
    public Boolean debuggable;
    public Boolean enabled;
    public Boolean flag;
    public Integer apiLevel;
    public Integer timeoutMs;
}
