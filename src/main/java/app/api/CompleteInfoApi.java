/*
 * Empty BaseModel subclass; CompleteInfoViewModel passes a new instance to its base constructor.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class CompleteInfoApi extends BaseModel {

}
