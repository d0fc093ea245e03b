package app.security.viewmodel;

import app.security.model.SecurityCheckModel;
import c.o.p_2;

public class SecurityCheckViewModel extends BaseSecurityViewModel<SecurityCheckModel> {


    public SecurityCheckViewModel() {
        super(new SecurityCheckModel());
    }


    /**
     * Set true by GestureSettingCallback when the check succeeds.
     */
    public final p_2<Boolean> checkPassed = new p_2<>();

}
