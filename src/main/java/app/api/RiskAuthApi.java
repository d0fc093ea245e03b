package app.api;

import framework.mvvm.core.BaseModel;


/**
 * Adds nothing to BaseModel; RiskAuthViewModel uses it as its API type.
 */
public class RiskAuthApi extends BaseModel {

}
