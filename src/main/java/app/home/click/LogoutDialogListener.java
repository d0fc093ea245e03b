package app.home.click;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.rx.bind.a;
import app.rx.bind.b_2;
import app.rx.bind.c_2;
import personal.controller.PersonalController;
import personal.model.PersonalBeanBase;

public class LogoutDialogListener extends MyDialogListener {

    public final HomeFragment fragment;
    public final UserInfo userInfo;

    /**
     * userInfo is captured when the dialog is built. Its phone number is read only once the
     * request completes.
     */
    public LogoutDialogListener(HomeFragment fragment, UserInfo userInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public void onFirst() {
        PersonalController.getInstance().showLoading(HomeFragment.getContextActivity(fragment));
        c_2 request = b_2.c(PersonalBeanBase.class);
        request.b(fragment);
        // Storing the disposable replaces any earlier one held in resumeDisposable.
        fragment.resumeDisposable = request.c(new a() {
            @Override
            public void accept(Object o) throws Exception {
                a();
                PersonalController.getInstance().logout(HomeFragment.getPopActivity(fragment), userInfo.getPhoneNumber());
            }
        });
    }

    @Override
    public void onSecond() {

    }
}
