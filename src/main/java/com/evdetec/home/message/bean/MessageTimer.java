/*
 * A list row holding only a time value; getItemType returns 2 so the adapter can tell it apart
 * from MessageInfo rows.
 */
package com.evdetec.home.message.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class MessageTimer implements MultiItemEntity {

    public long time;

    public MessageTimer(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
