/*
 * Empty BaseModel subclass passed to TransactionViewModel's base constructor.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class TransactionModel extends BaseModel {

}
