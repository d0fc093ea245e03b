package app.api;

import app.base.BaseApi;

/**
 * Adds nothing to BaseApi; KtpViewModel uses it as its API type.
 */
public class KtpApi extends BaseApi {

}
