package app.api;

import app.base.BaseApi;

/**
 * Empty subclass of BaseApi; all of its behaviour comes from BaseApi.
 */
public class SpareApi extends BaseApi {
}
