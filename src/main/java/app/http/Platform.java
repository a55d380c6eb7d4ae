/*
 * Sets the platform flags once, when the class loads. The kind is always Jvm, so isBrowser and
 * isNative are false, and isDevelopment is true only when the io.ktor.development system property
 * parses as true.
 */
package app.http;

public final class Platform {

    public static final boolean isBrowser;
    public static final boolean isNative;
    public static final boolean isDevelopment;

    static {
        PlatformKind kind = PlatformKind.Jvm;
        isBrowser = kind == PlatformKind.Browser;
        isNative = kind == PlatformKind.Native;
        String value = System.getProperty("io.ktor.development");
        isDevelopment = value != null && Boolean.parseBoolean(value);
    }
}
