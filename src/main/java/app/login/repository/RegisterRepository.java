/*
 * Has no members and, unlike the other repositories here, does not extend BaseModel.
 */
package app.login.repository;

public class RegisterRepository {

}
