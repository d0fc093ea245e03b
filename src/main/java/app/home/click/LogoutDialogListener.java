/*
 * Reacts to the logout confirmation dialog. The first button shows the loading indicator, then
 * waits on RxBus for the next PersonalBeanBase event bound to the fragment, and when that event
 * arrives it logs the user out with their phone number. The second button does nothing.
 */
package app.home.click;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.rx.bind.RxBus;
import app.rx.bind.RxDisposable;
import app.rx.bind.RxRequest;
import personal.controller.PersonalController;
import personal.model.PersonalBeanBase;

public class LogoutDialogListener extends MyDialogListener {

    public final HomeFragment fragment;
    public final UserInfo userInfo;

    public LogoutDialogListener(HomeFragment fragment, UserInfo userInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public void onFirst() {
        PersonalController.getInstance().showLoading(fragment.getActivity());
        RxRequest request = RxBus.ofType(PersonalBeanBase.class);
        request.bindFragment(fragment);
        // The subscription is stored in fragment.resumeDisposable, replacing whatever was stored
        // there. accept() disposes it first, so logout runs for one event only.
        fragment.resumeDisposable = request.subscribe(new RxDisposable() {
            @Override
            public void accept(Object o) throws Exception {
                dispose();
                PersonalController.getInstance().logout(fragment.getActivity(), userInfo.getPhoneNumber());
            }
        });
    }

    @Override
    public void onSecond() {

    }
}
