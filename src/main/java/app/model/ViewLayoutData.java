/*
 * Parcelable record of one view's layout: an int position, a bounds Rect, four edge floats, scale,
 * rotation, alpha and two lists. writeToParcel tags each value with a field number from 1 to 11,
 * and ViewLayoutDataCreator switches on the same numbers to rebuild the object. Any field added or
 * renumbered must change on both sides together.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import i9.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ViewLayoutData extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; here it is a
     * ViewLayoutDataCreator.
     */
    public static final Parcelable.Creator<ViewLayoutData> CREATOR = new ViewLayoutDataCreator();
    public final float alpha;
    public final Rect bounds;
    public final float bottom;
    public final float left;
    /**
     * Holds whatever list the constructor received; when read from a parcel that lacks field 10 or
     * 11, items or segments stays null.
     */
    public final List items;
    public final int position;
    public final float right;
    public final float rotation;
    public final float scale;
    public final List segments;
    public final float top;

    /**
     * The argument order (position, bounds, left, top, right, bottom, scale, rotation, alpha, then
     * the two lists) must match the creator's call. Swapping two floats would still compile and
     * silently misplace values.
     */
    public ViewLayoutData(int position, Rect bounds, float left, float top, float right, float bottom, float scale, float rotation, float alpha, ArrayList items, ArrayList segments) {
        this.position = position;
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
        this.items = items;
        this.segments = segments;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginParcelSection = androidx.activity.s_2.z(dest, 20293);
        androidx.activity.s_2.D(dest, 1, 4);
        // Fields go out in number order, but the creator handles numbers in any order, so only the
        // numbers tie the two sides together.
        dest.writeInt(this.position);
        // flags are passed on for writing the nested Rect.
        androidx.activity.s_2.u(dest, 2, this.bounds, flags);
        androidx.activity.s_2.D(dest, 3, 4);
        dest.writeFloat(this.left);
        androidx.activity.s_2.D(dest, 4, 4);
        dest.writeFloat(this.top);
        androidx.activity.s_2.D(dest, 5, 4);
        dest.writeFloat(this.right);
        androidx.activity.s_2.D(dest, 6, 4);
        dest.writeFloat(this.bottom);
        androidx.activity.s_2.D(dest, 7, 4);
        dest.writeFloat(this.scale);
        androidx.activity.s_2.D(dest, 8, 4);
        dest.writeFloat(this.rotation);
        androidx.activity.s_2.D(dest, 9, 4);
        dest.writeFloat(this.alpha);
        androidx.activity.s_2.x(dest, 10, this.items);
        androidx.activity.s_2.x(dest, 11, this.segments);
        androidx.activity.s_2.B(dest, beginParcelSection);
    }
}
