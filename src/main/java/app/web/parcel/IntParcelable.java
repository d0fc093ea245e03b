/*
 * A Parcelable wrapper for a single int, so the value can travel in a Parcel or Bundle.
 */
package app.web.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class IntParcelable implements android.os.Parcelable {

    public int value;

    public IntParcelable() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes exactly one int. The Parcel constructor must read the same single int back.
        out.writeInt(this.value);
    }

    public IntParcelable(Parcel in) {
        this.value = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances and typed arrays when unmarshalling.
     */
    public static final Parcelable.Creator<IntParcelable> CREATOR = new Parcelable.Creator<IntParcelable>() {
        @Override
        public IntParcelable createFromParcel(Parcel source) {
            return new IntParcelable(source);
        }

        @Override
        public IntParcelable[] newArray(int size) {
            return new IntParcelable[size];
        }
    };
}
