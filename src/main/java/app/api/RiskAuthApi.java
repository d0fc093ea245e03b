package app.api;

import app.base.BaseApi;

/**
 * Adds nothing to BaseApi; RiskAuthViewModel uses it as its API type.
 */
public class RiskAuthApi extends BaseApi {

}
