package app.transfer.request;

import framework.mvvm.core.BaseModel;


/**
 * Adds nothing of its own and only extends BaseModel.
 */
public class TransferRequestBase extends BaseModel {
}
