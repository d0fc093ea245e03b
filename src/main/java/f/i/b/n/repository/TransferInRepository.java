/*
 * Empty model class with no members beyond those of BaseModel.
 */
package f.i.b.n.repository;

import framework.mvvm.core.BaseModel;


public class TransferInRepository extends BaseModel {


}
