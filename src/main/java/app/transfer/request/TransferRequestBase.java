package app.transfer.request;

import app.base.net.RequestBase;

/**
 * Adds nothing of its own and only extends RequestBase.
 */
public class TransferRequestBase extends RequestBase {
}
