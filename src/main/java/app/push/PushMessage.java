package app.push;

import android.os.Parcelable;

/**
 * A basic message type of FirebasePusher;
 */

public interface PushMessage extends Parcelable {
    
}
