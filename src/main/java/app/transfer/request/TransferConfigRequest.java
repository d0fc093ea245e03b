/*
 * Empty subclass of TransferRequestBase that adds no members at all.
 */
package app.transfer.request;

public class TransferConfigRequest extends TransferRequestBase {

}
