/*
 * Immutable holder of six config values that can travel through an Android Parcel. writeToParcel
 * opens with s_2.z, writes each field under its own id from 2 to 7, and closes with s_2.B using
 * the start value that z returned. Android reads the static CREATOR field to rebuild instances, so
 * the reader must use the same ids.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends i9.a_2 {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new q6();
    public final int mode;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final boolean visible;
    public final float scale;

    public ParcelableConfig(int mode, int width, int height, boolean enabled, boolean visible, float scale) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.visible = visible;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = androidx.activity.s_2.z(parcel, 20293);
        androidx.activity.s_2.D(parcel, 2, 4);
        parcel.writeInt(this.mode);
        androidx.activity.s_2.D(parcel, 3, 4);
        parcel.writeInt(this.width);
        androidx.activity.s_2.D(parcel, 4, 4);
        parcel.writeInt(this.height);
        androidx.activity.s_2.D(parcel, 5, 4);
        // Booleans are written as int 1 for true and 0 for false, and visible below follows the
        // same rule.
        parcel.writeInt(this.enabled ? 1 : 0);
        androidx.activity.s_2.D(parcel, 6, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        androidx.activity.s_2.D(parcel, 7, 4);
        parcel.writeFloat(this.scale);
        androidx.activity.s_2.B(parcel, start);
    }
}
