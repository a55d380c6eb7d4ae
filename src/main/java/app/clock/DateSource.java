/*
 * Supplies the current moment as a java.util.Date.
 */
package app.clock;

import java.util.Date;

public interface DateSource {
    Date now();
}
