/*
 * On a throttled click, asks for the contacts permissions through the activity's
 * PermissionChecker. The granted-or-not result goes to ContactPermissionResultConsumer. The
 * subscription is added to the disposables of the activity's lifecycle observer, which ties it to
 * the activity's lifecycle.
 */
package app.transfer.listener;

import android.view.View;

import app.permission.PermissionChecker;
import app.rx.bind.LifecycleObservers;
import app.ui.click.ThrottledClickListener;
import app.ui.widget.PermissionConstants;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

/**
 * 请求通讯录权限的点击。
 */
public class ContactPermissionClickListener extends ThrottledClickListener {

  public final FriendChosenActivity activity;

  public ContactPermissionClickListener(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("ConstantConditions") @Override public void onThrottledClick(View v) {
    // The checker is created on first use and stored on the activity. Later clicks and
    // ContactPermissionResultConsumer then reuse the same instance.
    if (activity.permissionChecker == null) activity.permissionChecker = new PermissionChecker(activity);
    Disposable d = activity.permissionChecker.request(PermissionConstants.getContactsPermissions())
                                      .subscribe(new ContactPermissionResultConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                                          Functions.emptyConsumer());
    LifecycleObservers.getObserver(activity.getLifecycle()).disposables.add(d);
  }
}
