/*
 * Empty BaseModel subclass; all behaviour comes from BaseModel unchanged.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class ChangeOtpModel extends BaseModel {

}
