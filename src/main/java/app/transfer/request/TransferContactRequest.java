/*
 * Empty subclass of BaseModel that declares nothing of its own.
 */
package app.transfer.request;

import framework.mvvm.core.BaseModel;


public class TransferContactRequest extends BaseModel {

}
