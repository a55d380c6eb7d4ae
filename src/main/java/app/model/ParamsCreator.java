/*
 * Rebuilds a PointRecord from a Parcel, reading headers until the end offset given by
 * ParcelReader.validate and then checking that end. Ids 1 to 4 fill four values, and unknown ids
 * are skipped. Any field absent from the parcel stays 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelReader.validate(in);
        int cameraId = 0;
        float captureFrameRate = 0.0f;
        float previewFrameRate = 0.0f;
        int imageWidth = 0;
        while (in.dataPosition() < validate) {
            int readHeader = in.readInt();
            // Casting to char keeps the header's low 16 bits as the field id, while the full
            // header still goes to the readers.
            switch ((char) readHeader) {
                case 1:
                    cameraId = ParcelReader.readInt(in, readHeader);
                    break;
                case 2:
                    captureFrameRate = ParcelReader.readFloat(in, readHeader);
                    break;
                case 3:
                    previewFrameRate = ParcelReader.readFloat(in, readHeader);
                    break;
                case 4:
                    imageWidth = ParcelReader.readInt(in, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, readHeader);
                    break;
            }
        }
        ParcelReader.checkEnd(in, validate);
        // The argument order differs from field-id order: capture rate, camera id, width, preview
        // rate.
        return new PointRecord(captureFrameRate, cameraId, imageWidth, previewFrameRate);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PointRecord[size];
    }
}
