/*
 * Holds one hit: its id and timestamp fixed at creation, plus location, title, referrer and custom
 * parameters set later.
 */
package app.core;

import java.util.Map;

public final class HitData
{

    public String location;

    public String title;

    public String referrer;

    public Map<String, String> customParams;

    public final long timestamp;

    public final long hitId;

    public HitData(long hitId, long timestamp) {
        this.hitId = hitId;
        this.timestamp = timestamp;
    }
}
