package app.security.viewmodel;

import app.security.model.GesturePaths;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * EnableCallback, DisableCallback and SwitchCallback write these; the paths come from
 * GesturePaths.
 */
public class GestureViewModel extends BaseViewModel<GesturePaths> {

    public p_2<Boolean> gestureEnabled = new p_2<>();
    public p_2<Boolean> switchResult = new p_2<>();

    public GestureViewModel() {
        super(new GesturePaths());
    }


}
