/*
 * Immutable two-value holder whose equality and hash depend on both components, with null allowed
 * in either slot.
 */
package util;


public final class Pair<F, S> {
    public final F first;

    public final S second;

    public Pair(F second, S second2) {
        this.first = second;
        this.second = second2;
    }

    @Override
    public final boolean equals(Object pair) {

        // instanceof also rejects null. Type arguments are erased, so pairs with equal components
        // are equal whatever their declared F and S.
        if (!(pair instanceof Pair)) {
            return false;
        }
        Pair that = (Pair) pair;
        return ObjectUtils.equal(that.first, this.first) && ObjectUtils.equal(that.second, this.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        // A null component counts as 0. Because of the XOR, Pair(a, b) and Pair(b, a) share a
        // hash, and Pair(x, x) hashes to 0.
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        return hashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // For example, first 1 and second "a" give Pair{1 a}; null components print as null.
        return new StringBuilder("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
    }
    
}
