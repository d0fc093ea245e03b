package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 版本更新
 */
public class VersionModel extends BaseModel {

}
