/*
 * An empty BaseModel subclass that BindingViewModel installs as its repository.
 */
package app.binding.repository;

import framework.mvvm.core.BaseModel;


public class BindingRepositoryState extends BaseModel {
}
