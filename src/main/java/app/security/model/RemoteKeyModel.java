/*
 * Empty BaseModel subclass, kept by SmsLoginViewModel as its model field.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class RemoteKeyModel extends BaseModel {

}
