/*
 * Empty BaseModel that ShareViewModel uses to register its share requests.
 */
package app.promotion.repository;

import framework.mvvm.core.BaseModel;


public class ShareRepository extends BaseModel {
}
