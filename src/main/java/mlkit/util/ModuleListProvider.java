/*
 * Its d() returns the same feature array that was passed to the constructor, not a copy, so every
 * caller shares that array and can change it.
 */
package mlkit.util;

public final class ModuleListProvider implements f9.f_2 {

    public final e9.d_2[] features;

    public ModuleListProvider(e9.d_2[] features) {
        this.features = features;
    }

    @Override
    public final e9.d_2[] d() {
        e9.d_2[] knownFeatures = je.j_2.a;
        return this.features;
    }
}
