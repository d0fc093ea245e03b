package f.i.b.n.repository;

import framework.mvvm.core.BaseModel;


/**
 * Declares no members of its own; all behaviour comes from BaseModel.
 */
public class NeoNowRepository extends BaseModel {

}
