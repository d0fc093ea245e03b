/*
 * Empty BaseModel subclass; KtpViewModel passes a new instance to its base constructor.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class KtpApi extends BaseModel {

}
