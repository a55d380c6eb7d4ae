/*
 * Serializes a list of JSON-capable items into a JSONArray, one entry per item in list order.
 */
package bo.app;

import com.braze.support.BrazeLogger;

import java.util.List;

import org.json.JSONArray;

public abstract class j3_2 implements a2_2 {
    private static final String c = BrazeLogger.getBrazeLogTag(j3_2.class);
    protected final List<a2_2> b;

    public j3_2(List<a2_2> items) {
        this.b = items;
    }

    @Override
    public JSONArray forJsonPut() {
        JSONArray jsonArray = new JSONArray();
        // A failure is logged and stops the loop, returning the entries already added; if the
        // third item throws, the array holds two.
        try {
            for (a2_2 item : this.b) {
                jsonArray.put(item.forJsonPut());
            }
        } catch (Exception e) {
            BrazeLogger.e(c, "Caught exception creating Json.", e);
        }
        return jsonArray;
    }
}
