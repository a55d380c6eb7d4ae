/*
 * Parameters built over a given map, whose toString puts "Parameters " in front of the text
 * returned by a().
 */
package http.core;

import java.util.Map;

public final class ParametersMap extends og.t_2 implements Parameters {
    public ParametersMap(Map map) {
        super(map);
    }

    @Override
    public final String toString() {
        return "Parameters " + a();
    }
}
