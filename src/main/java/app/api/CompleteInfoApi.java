package app.api;

import app.base.BaseApi;

/**
 * Adds nothing to BaseApi; CompleteInfoViewModel uses it as its API type.
 */
public class CompleteInfoApi extends BaseApi {

}
