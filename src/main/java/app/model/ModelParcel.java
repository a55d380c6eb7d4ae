/*
 * Carries fifteen values across an Android Parcel: two ints, eleven floats and two arrays. CREATOR
 * is the PolygonParcelCreator for this type. All fields are final and set once by the constructor.
 * writeToParcel writes each value under its own id from 1 to 15. These writes sit between an s_2.z
 * call and an s_2.B call that receives s_2.z's result.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;

public final class ModelParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ModelParcel> CREATOR = new PolygonParcelCreator();
    public final float bottom;
    public final int capacity;
    public final float count;
    public final float filled;
    public final PointArrayParcel[] index;
    public final float left;
    public final int type;
    public final float right;
    public final float shift;
    public final PointRecord[] size;
    public final float top;
    public final float weight;
    public final float x;
    public final float y;
    public final float z;

    /**
     * Stores every argument as passed, including both array references, with no checks. The
     * argument order differs from the field declaration order and from the parcel id order.
     */
    public ModelParcel(int capacity, int type, float count, float filled, float shift, float left, float top, float right, float bottom, PointRecord[] size, float x, float y, float z, PointArrayParcel[] index, float weight) {
        this.capacity = capacity;
        this.type = type;
        this.count = count;
        this.filled = filled;
        this.shift = shift;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
        this.index = index;
        this.weight = weight;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The int returned here is kept and handed to s_2.B at the end, so every field write stays
        // between those two calls.
        int beginParcelSection = androidx.activity.s_2.z(parcel, 20293);
        androidx.activity.s_2.D(parcel, 1, 4);
        parcel.writeInt(this.capacity);
        androidx.activity.s_2.D(parcel, 2, 4);
        parcel.writeInt(this.type);
        androidx.activity.s_2.D(parcel, 3, 4);
        parcel.writeFloat(this.count);
        androidx.activity.s_2.D(parcel, 4, 4);
        parcel.writeFloat(this.filled);
        androidx.activity.s_2.D(parcel, 5, 4);
        parcel.writeFloat(this.shift);
        androidx.activity.s_2.D(parcel, 6, 4);
        parcel.writeFloat(this.left);
        androidx.activity.s_2.D(parcel, 7, 4);
        parcel.writeFloat(this.top);
        androidx.activity.s_2.D(parcel, 8, 4);
        parcel.writeFloat(this.right);
        // The PointRecord array named size goes out as id 9 through s_2.w, with the flags i this
        // method received.
        androidx.activity.s_2.w(parcel, 9, this.size, i);
        androidx.activity.s_2.D(parcel, 10, 4);
        parcel.writeFloat(this.x);
        androidx.activity.s_2.D(parcel, 11, 4);
        parcel.writeFloat(this.y);
        androidx.activity.s_2.D(parcel, 12, 4);
        parcel.writeFloat(this.z);
        androidx.activity.s_2.w(parcel, 13, this.index, i);
        // bottom is written late, as id 14 after the index array at id 13, though the constructor
        // takes it beside left, top and right. Renumbering it would change which id carries it.
        androidx.activity.s_2.D(parcel, 14, 4);
        parcel.writeFloat(this.bottom);
        androidx.activity.s_2.D(parcel, 15, 4);
        parcel.writeFloat(this.weight);
        androidx.activity.s_2.B(parcel, beginParcelSection);
    }
}
