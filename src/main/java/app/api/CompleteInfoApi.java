package app.api;

import framework.mvvm.core.BaseModel;


/**
 * Adds nothing to BaseModel; CompleteInfoViewModel uses it as its API type.
 */
public class CompleteInfoApi extends BaseModel {

}
