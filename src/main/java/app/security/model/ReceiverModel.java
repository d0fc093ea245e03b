/*
 * Empty BaseModel subclass, kept by ReceiverViewModel as its model field.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class ReceiverModel extends BaseModel {

}
