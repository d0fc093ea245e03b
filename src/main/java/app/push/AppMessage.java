/*
 * Carries one push message as a Parcelable so it can travel in Intents or Bundles. writeToParcel
 * writes the fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR rebuilds instances through that constructor. toString prints every field for
 * logging.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

public class AppMessage implements PushMessage {

    public String messageId;
    public long uid;
    public int pushType;
    public int type;
    public String title;
    public String pushTitle;
    public String msg;
    public String url;
    public String notificationBarImgUrl; //通知栏图片网络地址
    public String messageCenterImgUrl; //消息中心图片网络地址
    public long createTime;
    public long pushTime;

    public String pushId;
    public String pushData;
    public int cmd;
    public int viewType;
    public String reportPassthrough;

    /**
     * Leaves every field at its default value, for filling in field by field.
     */
    public AppMessage() {
    }

    @Override
    public String toString() {
        // The final entry prints the literal null, as the class has no such field.
        return "AppMessage{" +
                "id='" + messageId + '\'' +
                ", uid=" + uid +
                ", pushType=" + pushType +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", pushTitle='" + pushTitle + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", notificationBarImgUrl='" + notificationBarImgUrl + '\'' +
                ", messageCenterImgUrl='" + messageCenterImgUrl + '\'' +
                ", createTime=" + createTime +
                ", pushTime=" + pushTime +
                ", pushId='" + pushId + '\'' +
                ", pushData='" + pushData + '\'' +
                ", cmd=" + cmd +
                ", viewType=" + viewType +
                ", reportPassthrough='" + reportPassthrough + '\'' +
                ", pushDataJsonObject=" + null +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types must match the Parcel constructor exactly: adding, removing or
        // reordering a field here needs the same change there, or every later field is read from
        // the wrong position.
        dest.writeString(this.messageId);
        dest.writeLong(this.uid);
        dest.writeInt(this.pushType);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.pushTitle);
        dest.writeString(this.msg);
        dest.writeString(this.url);
        dest.writeString(this.notificationBarImgUrl);
        dest.writeString(this.messageCenterImgUrl);
        dest.writeLong(this.createTime);
        dest.writeLong(this.pushTime);
        dest.writeString(this.pushId);
        dest.writeString(this.pushData);
        dest.writeInt(this.cmd);
        dest.writeInt(this.viewType);
        dest.writeString(this.reportPassthrough);
    }

    /**
     * Reads in the order writeToParcel writes; string fields may come back null, since writeString
     * accepts null.
     */
    public AppMessage(Parcel in) {
        this.messageId = in.readString();
        this.uid = in.readLong();
        this.pushType = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.pushTitle = in.readString();
        this.msg = in.readString();
        this.url = in.readString();
        this.notificationBarImgUrl = in.readString();
        this.messageCenterImgUrl = in.readString();
        this.createTime = in.readLong();
        this.pushTime = in.readLong();
        this.pushId = in.readString();
        this.pushData = in.readString();
        this.cmd = in.readInt();
        this.viewType = in.readInt();
        this.reportPassthrough = in.readString();
    }

    /**
     * Required by Parcelable so the framework can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<AppMessage> CREATOR = new Parcelable.Creator<AppMessage>() {
        public AppMessage createFromParcel(Parcel source) {
            return new AppMessage(source);
        }

        public AppMessage[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new AppMessage[size];
        }
    };
}
