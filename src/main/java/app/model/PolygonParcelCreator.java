/*
 * Rebuilds an n3_2 from a Parcel by reading int headers until the data position reaches end. Each
 * value is stored by the field id in the header's low 16 bits, and all fifteen values are then
 * passed to the n3_2 constructor. Fields may arrive in any order, and any field missing from the
 * parcel keeps the default set before the loop. newArray returns a typed n3_2 array of the
 * requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolygonParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i9.b_2.s(parcel);
        int id = 0;
        int secondaryId = 0;
        float left = 0.0f;
        float top = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        float secondaryScore = 0.0f;
        float tertiaryScore = 0.0f;
        // 3.4028235E38f is Float.MAX_VALUE. Each of the three rotations keeps this value when its
        // id (7, 8 or 14) is missing from the parcel.
        float rotationY = 3.4028235E38f;
        float rotationZ = 3.4028235E38f;
        float rotationX = 3.4028235E38f;
        lb_2[] points = null;
        m1_2[] pointGroups = null;
        // confidence stays -1.0f unless id 15 is read, and points and pointGroups stay null unless
        // ids 9 and 13 are present.
        float confidence = -1.0f;
        float primaryScore = 0.0f;
        // If an id appears twice, the later read simply overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so header 0x00040005 selects case 5
            // (width). The char labels '\b', '\t', '\n', '\f' and '\r' are 8, 9, 10, 12 and 13, so
            // the cases run 1 to 15 in order.
            switch ((char) header) {
                case 1:
                    id = i9.b_2.n(parcel, header);
                    break;
                case 2:
                    secondaryId = i9.b_2.n(parcel, header);
                    break;
                case 3:
                    left = i9.b_2.k(parcel, header);
                    break;
                case 4:
                    top = i9.b_2.k(parcel, header);
                    break;
                case 5:
                    width = i9.b_2.k(parcel, header);
                    break;
                case 6:
                    height = i9.b_2.k(parcel, header);
                    break;
                case 7:
                    rotationY = i9.b_2.k(parcel, header);
                    break;
                case '\b':
                    rotationZ = i9.b_2.k(parcel, header);
                    break;
                case '\t':
                    points = i9.b_2.f(parcel, header, lb_2.CREATOR);
                    break;
                case '\n':
                    primaryScore = i9.b_2.k(parcel, header);
                    break;
                case 11:
                    secondaryScore = i9.b_2.k(parcel, header);
                    break;
                case '\f':
                    tertiaryScore = i9.b_2.k(parcel, header);
                    break;
                case '\r':
                    pointGroups = i9.b_2.f(parcel, header, m1_2.CREATOR);
                    break;
                case 14:
                    rotationX = i9.b_2.k(parcel, header);
                    break;
                case 15:
                    confidence = i9.b_2.k(parcel, header);
                    break;
                // Ids outside 1 to 15 are passed to i9.b_2.r instead of being stored.
                default:
                    i9.b_2.r(parcel, header);
                    break;
            }
        }
        i9.b_2.h(parcel, end);
        // Arguments follow constructor order, not id order: rotationX from id 14 is the ninth
        // argument and comes before points from id 9.
        return new n3_2(id, secondaryId, left, top, width, height, rotationY, rotationZ, rotationX, points, primaryScore, secondaryScore, tertiaryScore, pointGroups, confidence);
    }

    @Override
    public final Object[] newArray(int size) {
        return new n3_2[size];
    }
}
