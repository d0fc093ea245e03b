package app.api;

import app.base.BaseApi;

/**
 * Adds nothing to BaseApi; the province, city, district and village view models use it as their
 * API type.
 */
public class AddressApi extends BaseApi {

}
