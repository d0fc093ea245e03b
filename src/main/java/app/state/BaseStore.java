package app.state;

import app.mvvm.BaseModel;

/**
 * Model with no members of its own; behavior comes from BaseModel.
 */
public class BaseStore extends BaseModel {
}
