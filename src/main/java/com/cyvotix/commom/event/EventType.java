/*
 * Two event kinds, BEGIN and END, each with a fixed int code: 1 and 2.
 */
package com.cyvotix.commom.event;

/**
 * 描述：<p>事件类型</p>
 */
public enum EventType {
    BEGIN(1),
    END(2);

    public final int type;
    EventType(final int newType) {
        type = newType;
    }
    public final int getType() {
        return type;
    }
}
