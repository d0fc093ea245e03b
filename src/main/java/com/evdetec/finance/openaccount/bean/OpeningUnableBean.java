/*
 * Describes why account opening is unavailable, with a message, a serviceTime flag, and start and
 * end times held as strings. toString lists every field.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class OpeningUnableBean {

    public String endTime;

    public String message;

    public boolean serviceTime;

    public String startTime;

    public OpeningUnableBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMessage() {
        return message;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isServiceTime() {
        return serviceTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServiceTime(boolean serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds the text in startTime, endTime, serviceTime, message order and quotes the strings. A
     * null field prints as the word null, e.g. startTime='null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OpeningUnableBean{");
        sb.append("startTime='").append(startTime).append('\'');
        sb.append(", endTime='").append(endTime).append('\'');
        sb.append(", serviceTime=").append(serviceTime);
        sb.append(", message='").append(message).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
