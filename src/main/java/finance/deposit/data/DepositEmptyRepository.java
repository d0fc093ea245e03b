/*
 * BaseModel with no members of its own; DepositDetailViewModel uses it to register requests
 * through addRequest.
 */
package finance.deposit.data;

import framework.mvvm.core.BaseModel;


public class DepositEmptyRepository extends BaseModel {
}
