/*
 * Parcelable wrapper around an int-keyed map of protocol strings, so the map can travel between
 * Android components.
 */
package app.protocol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * <pre>
 *     desc   : 协议实体类
 * </pre>
 */
public class ProtocolEntityItem implements Parcelable {

    public SparseArray<String> protocolEntities;

    public ProtocolEntityItem() {
        protocolEntities = new SparseArray<>();
    }

    @Override
    public String toString() {
        return "AppProtocolEntityItem{" +
                "mAppProtocolEntity=" + protocolEntities.toString() +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(this.protocolEntities);
    }

    public ProtocolEntityItem(Parcel in) {
        // Reads back the single sparse array that writeToParcel wrote; reads must follow the same
        // order as the writes.
        this.protocolEntities = in.readSparseArray(ProtocolEntityItem.class.getClassLoader());
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ProtocolEntityItem> CREATOR = new Creator<ProtocolEntityItem>() {
        @Override
        public ProtocolEntityItem createFromParcel(Parcel source) {
            return new ProtocolEntityItem(source);
        }

        @Override
        public ProtocolEntityItem[] newArray(int size) {
            return new ProtocolEntityItem[size];
        }
    };
}
