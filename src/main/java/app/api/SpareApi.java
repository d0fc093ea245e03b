package app.api;

import framework.mvvm.core.BaseModel;


/**
 * Empty subclass of BaseModel; all of its behaviour comes from BaseModel.
 */
public class SpareApi extends BaseModel {
}
