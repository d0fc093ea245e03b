/*
 * Holds one request path, for reservation times, on a BaseModel subclass.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class TimeApi extends BaseModel {
    /**
     * Unlike the account paths, this value begins with a slash.
     */
    public String reservationTimeUrl = "/app/public/dic/resevation-time";
}
