/*
 * An empty BaseModel subclass that adds nothing to BaseModel.
 */
package app.profile;

import framework.mvvm.core.BaseModel;


public class AppStore extends BaseModel {
}
