/*
 * A mutable pair of a timestamp and a float sample, with value-based equality, hashing and a
 * readable string form.
 */
package app.datapoint;

import formatting.StringFormatter;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches the
        // bit-based hash below.
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // XORing the two 32-bit halves folds the long time into an int, as Long.hashCode does.
        return (((int) (this.time ^ (this.time >>> 32))) * 31) + Float.floatToIntBits(this.dataPoint);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
        builder.append(this.time);
        builder.append(", dataPoint=");
        return StringFormatter.appendClosing(builder, this.dataPoint, ')');
    }
}
