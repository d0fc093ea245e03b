/*
 * Handles a throttled tap on the account entry by sending the user to the first step they still
 * lack. The order is login first, then CIF binding through the ARouter BindingAccountService, then
 * opening a current account with the fragment's accountNo. Only when all three are in place does
 * the tap open the CaptureActivity route.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.finance.export.interfaces.IBindingAccountService;
import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;

import app.ui.click.ThrottledClickListener;

public class AccountClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public AccountClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // A logged-in state with null user info still goes to login, so the branches below can
        // safely dereference userInfo.
        if (!AppUtils.getUserInfoService().isLoggedIn() || userInfo == null) {
            AppUtils.getLoginService().openLoginPage(fragment.getActivity());
        } else {
            //没有cif
            if (!userInfo.isBindingCifAccount()) {
                Activity activity = fragment.getActivity();
                IBindingAccountService bindingAccountService = (IBindingAccountService) ARouter.getInstance()
                        .build("/finance/BindingAccountService")
                        .navigation();
                bindingAccountService.openBinding(activity, true);
            } else {
                //有cif但没有活期账户
                if (!userInfo.isHasCurrentAccount()) {
                    // fragment.accountNo is read when the tap happens, so it is whatever value the
                    // fragment last stored.
                    AppUtils.getOpenAccountService().openAccountByNo(fragment.getActivity(), fragment.accountNo);
                } else {
                    //开户成功
                    Activity activity = fragment.getActivity();
                    ARouter.getInstance()
                            .build("/finance/CaptureActivity")
                            .navigation(activity);
                }
            }
        }
    }
}
