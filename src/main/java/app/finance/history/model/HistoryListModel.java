package app.finance.history.model;

import framework.mvvm.core.BaseModel;


/**
 * Declares no members of its own and only gives the presenter its model type.
 */
public class HistoryListModel extends BaseModel {
}
