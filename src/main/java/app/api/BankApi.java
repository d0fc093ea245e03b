/*
 * Empty BaseModel subclass; BankCityViewModel passes a new instance to its base constructor.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class BankApi extends BaseModel {

}
