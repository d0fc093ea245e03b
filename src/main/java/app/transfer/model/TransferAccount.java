/*
 * Holder for one account number, which the constructor sets.
 */
package app.transfer.model;

public class TransferAccount{
	public String accountNo;

	public TransferAccount(String accountNo) {
		this.accountNo = accountNo;
	}
}
