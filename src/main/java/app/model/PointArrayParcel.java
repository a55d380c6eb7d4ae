/*
 * Parcelable holder of a PointF array and an int count, whose CREATOR is an AppConfigProvider.
 */
package app.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;

public final class PointArrayParcel extends AbstractParcelable {
    public static final Parcelable.Creator<PointArrayParcel> CREATOR = new AppConfigProvider();
    public final int count;
    public final PointF[] points;

    public PointArrayParcel(PointF[] points, int count) {
        this.points = points;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginParcelSection = androidx.activity.s_2.z(parcel, 20293);
        // points go out as id 2 and count as id 3, and no id 1 is written. The s_2.z result is
        // handed back to s_2.B after both writes.
        androidx.activity.s_2.w(parcel, 2, this.points, i);
        androidx.activity.s_2.D(parcel, 3, 4);
        parcel.writeInt(this.count);
        androidx.activity.s_2.B(parcel, beginParcelSection);
    }
}
