/*
 * Empty BaseModel subclass, kept by DeviceViewModel as its model field.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class DeviceModel extends BaseModel {

}
