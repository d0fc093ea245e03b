/*
 * Empty BaseModel subclass; TransferConfigRequest and RecentContactSearchType refer to it.
 */
package app.transfer.request;

import framework.mvvm.core.BaseModel;


public class TransferRequestBase extends BaseModel {
}
