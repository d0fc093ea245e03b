package app.api;

import app.base.BaseApi;

/**
 * Adds nothing to BaseApi; BankCityViewModel uses it as its API type.
 */
public class BankApi extends BaseApi {

}
