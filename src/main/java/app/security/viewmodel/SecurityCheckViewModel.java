/*
 * Security check view model; GestureSettingCallback sets checkPassed to true and writes code 2032
 * messages to errorMessage.
 */
package app.security.viewmodel;

import app.security.model.SecurityCheckModel;
import androidx.lifecycle.MutableLiveData;

public class SecurityCheckViewModel extends BaseSecurityViewModel<SecurityCheckModel> {


    public SecurityCheckViewModel() {
        super(new SecurityCheckModel());
    }


    public final MutableLiveData<Boolean> checkPassed = new MutableLiveData<>();

}
