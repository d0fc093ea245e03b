/*
 * Holds three relative request paths for account endpoints as public string fields on a BaseModel
 * subclass; it sends no requests itself.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class AccountApi extends BaseModel {
    public String invitationInfoUrl = "app/private/account/invitation-info/submit";
    public String kycReserveUrl = "app/private/account/kyc-verification/reserve";
    public String inviterInfoUrl = "app/private/account/inviter-retainedUser/info";
}
