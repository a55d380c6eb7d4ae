package graphics.draw;

import unit.DensityImpl;

/**
 * Holds constants only; UnitSize is one shared instance.
 */
public final class DrawDefaults {

    /** Density with both values set to 1. */
    public static final DensityImpl UnitSize = new DensityImpl(1.0f, 1.0f);

}
