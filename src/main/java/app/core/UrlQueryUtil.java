package app.core;

import android.net.Uri;

import java.util.HashMap;

/**
 * A class that provides APIs for dealing with urls.
 */
public final class UrlQueryUtil {
    public static String lastUrl;

    static {
        new HashMap<>();
    }

    /**
     * Look up the param in url.
     * @param url - a url query string
     * @param key - specify the key to extract
     * @return - if no key is given, the url itself, or null if it is empty; otherwise the value of
     *     the parameter, or null if the parameter does not exist
     */
    public static String getUrlParameter(String url, String key) {
        // With no key, an empty url becomes null and anything else is returned unchanged.
        if (key == null) {
            return (url.length() > 0) ? url : null;
        }
        String fullUrl = String.valueOf(url);
        // A fixed base is prefixed so the input parses as a query string; "a=1&b=2" with key "b"
        // gives "2".
        Uri parsed = Uri.parse(fullUrl.length() != 0 ? "http://hostname/?".concat(fullUrl) : new String("http://hostname/?"));
        return parsed.getQueryParameter(key);
    }
}
