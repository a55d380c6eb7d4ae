/*
 * Rebuilds a StatsRecord from a Parcel. It reads a header giving the end position, then reads
 * fields until that position, then checks the end.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelCreatorStats implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Any field absent from the parcel stays 0.
        long longValue = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        while (parcel.dataPosition() < end) {
            // Each field starts with an int whose low 16 bits, kept by the char cast, are the id.
            // For example, 0x00100006 gives 6. Ids 2, 3, 4 and 6 are ints, 5 is a long, and any
            // other id is skipped.
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                firstInt = ParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                secondInt = ParcelReader.readInt(parcel, readInt);
            } else if (c == 4) {
                thirdInt = ParcelReader.readInt(parcel, readInt);
            } else if (c == 5) {
                longValue = ParcelReader.readLong(parcel, readInt);
            } else if (c != 6) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                fourthInt = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Id 6 becomes the fourth constructor argument and id 5 the last.
        return new StatsRecord(firstInt, secondInt, thirdInt, fourthInt, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatsRecord[i];
    }
}
