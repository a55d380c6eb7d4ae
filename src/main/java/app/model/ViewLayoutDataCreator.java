/*
 * Rebuilds a ViewLayoutData from a Parcel written by its writeToParcel. After obtaining a section
 * end, it loops reading one int header per field and switches on the header's low 16 bits as the
 * field number. Numbers it does not know are skipped, and fields never seen keep 0, 0.0f or null.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import i9.SafeParcelReader;

import java.util.ArrayList;

public final class ViewLayoutDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Rect bounds = null;
        // The loop below keeps reading fields until the parcel's data position reaches end.
        int end = SafeParcelReader.s(parcel);
        int position = 0;
        float left = 0.0f;
        float top = 0.0f;
        float right = 0.0f;
        float bottom = 0.0f;
        float scale = 0.0f;
        float rotation = 0.0f;
        float alpha = 0.0f;
        ArrayList items = null;
        ArrayList segments = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header. The char literals are field
            // numbers: '\b' is 8, '\t' is 9 and '\n' is 10.
            switch ((char) header) {
                case 1:
                    position = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The nested bounds are rebuilt with Rect.CREATOR.
                    bounds = SafeParcelReader.d(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    left = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    top = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    right = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    bottom = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    scale = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\b':
                    rotation = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\t':
                    alpha = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\n':
                    items = SafeParcelReader.g(parcel, header, ViewSegment.CREATOR);
                    break;
                case 11:
                    segments = SafeParcelReader.g(parcel, header, ViewItem.CREATOR);
                    break;
                default:
                    // Field numbers other than 1 to 11 go to skipUnknownField instead of failing
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        // Missing fields keep their defaults. For example, a parcel holding only field 1 yields
        // that position, null bounds, items and segments, and every float 0.0f.
        return new ViewLayoutData(position, bounds, left, top, right, bottom, scale, rotation, alpha, items, segments);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; i is the requested length.
        return new ViewLayoutData[i];
    }
}
