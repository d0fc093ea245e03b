package app.profile;

import app.mvvm.BaseModel;

/**
 * Model with no members of its own; behavior comes from BaseModel.
 */
public class AppStore extends BaseModel {
}
