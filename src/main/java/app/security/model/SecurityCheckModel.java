/*
 * Empty BaseModel subclass passed to SecurityCheckViewModel's base constructor.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class SecurityCheckModel extends BaseModel {
}
