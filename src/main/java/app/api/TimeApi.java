package app.api;

import app.base.BaseApi;

public class TimeApi extends BaseApi {
    /**
     * Reservation-time path; TimePeriodViewModel uses this class as its API type.
     */
    public String reservationTimeUrl = "/app/public/dic/resevation-time";
}
