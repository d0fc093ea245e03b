package app.api;

import app.base.BaseApi;

/**
 * Holds relative endpoint paths only; this class issues no requests itself.
 */
public class AccountApi extends BaseApi {
    public String invitationInfoUrl = "app/private/account/invitation-info/submit";
    public String kycReserveUrl = "app/private/account/kyc-verification/reserve";
    public String inviterInfoUrl = "app/private/account/inviter-retainedUser/info";
}
