/*
 * A BaseModel subtype with no members of its own, used as OtpViewModel's repository.
 */
package app.login.repository;

import framework.mvvm.core.BaseModel;


public class LoginRepository extends BaseModel {
}
