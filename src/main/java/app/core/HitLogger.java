/*
 * Writes discarded hits to the log with the reason attached, and offers formatValue to render
 * values coarsely. onInit publishes the initialized object through the static instance field, set
 * under the class lock, so code without a reference can reach this logger.
 */
package app.core;

import java.util.Map;

/**
 * Logs hits that are discarded, together with the reason.
 */
public final class HitLogger extends TrackerBase
{
    public static HitLogger instance;

    /**
     * Small integers are returned exactly; larger ones are reduced to the range of their digit
     * count, other types to a short token, and null stays null.
     */
    public static String formatValue(Object value) {
        if (value == null) return null;
        // Integers are widened to long so both types share the range formatting below.
        if (value instanceof Integer) value = (long) ((Integer) value).intValue();
        if (value instanceof Long) {
            Long longVal = (Long) value;
            if (Math.abs(longVal) < 100L) {
                return String.valueOf(value);
            }
            String prefix = String.valueOf(value).charAt(0) == '-' ? "-" : "";
            String s = String.valueOf(Math.abs(longVal));
            // The number of digits picks the range: 12345 has 5 digits and gives "10000...99999",
            // and -250 gives "-100...-999".
            return prefix + Math.round(Math.pow(10.0, s.length() - 1)) + "..." + prefix +
                    Math.round(Math.pow(10.0, s.length()) - 1);
        }
        if (value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Throwable) {
            return value.getClass().getCanonicalName();
        }
        // Any type other than integer, long, boolean or Throwable becomes "-".
        return "-";
    }

    /**
     * Set {@link #instance} to this object.
     */
    @Override
    public final void onInit() {
        synchronized (HitLogger.class) {
            instance = this;
        }
    }

    /**
     * Log a discarded hit with the reason it was discarded.
     */
    public final void logDiscardedHit(Hit hit, String reason) {
        log(hit.toString(), "Discarding hit. " + reason);
    }

    /**
     * Log all parameters of a discarded hit with the reason it was discarded.
     */
    public final void logDiscardedHitWithParams(String reason, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries are joined as key=value separated by commas, in the map's iteration order,
            // e.g. "a=1,b=2".
            if (builder.length() > 0) builder.append(',');
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
        }

        log(builder.toString(), "Discarding hit. " + reason);
    }

    public HitLogger(TrackerConfig config) {
        super(config);
    }
}
