/*
 * Empty BaseModel subclass; the city, district, province and village view models each pass a new
 * instance to their base constructor.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class AddressApi extends BaseModel {

}
