/*
 * Pairs a url with an int position and formats both as text.
 */
package com.cyvotix.business.appprotocol;

import androidx.annotation.Keep;

@Keep
public class AppProtocolItem {
    public String url;
    public int usePosition;

    @Override
    public String toString() {
        // The label printed is NavigatorItem rather than this class's name, and a null url prints
        // as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("NavigatorItem{");
        sb.append("url='").append(url).append('\'');
        sb.append(", usePosition=").append(usePosition);
        sb.append('}');
        return sb.toString();
    }
}
