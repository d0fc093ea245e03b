/*
 * Empty BaseModel subclass; RiskAuthViewModel passes a new instance to its base constructor.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class RiskAuthApi extends BaseModel {

}
