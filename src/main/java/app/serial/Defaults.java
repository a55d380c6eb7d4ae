package app.serial;

import java.util.HashMap;

public final class Defaults {

    /**
     * Constant zero. Reading it does not trigger class initialization.
     */
    public static final int ZERO = 0;

    static {
        // The map is created but never kept.
        new HashMap<>();
    }
}
