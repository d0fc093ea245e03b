package app.transfer.request;

import app.base.net.RequestBase;

/**
 * Adds nothing of its own; all behaviour comes from RequestBase.
 */
public class TransferReceiptRequest extends RequestBase {

}
