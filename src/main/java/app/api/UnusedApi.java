/*
 * Empty BaseModel subclass that declares no members of its own.
 */
package app.api;

import framework.mvvm.core.BaseModel;


public class UnusedApi extends BaseModel {

}
