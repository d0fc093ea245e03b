/*
 * Acts on the first answer to the contacts permission request. When permission is granted, it
 * loads contacts through the activity's view model and hides mAddGroup. When permission is
 * refused, it works out whether asking again is still possible and passes that flag to
 * ContactPermissionDeniedConsumer, which opens the access dialog if it is not.
 */
package app.transfer.listener;

import android.view.View;

import app.permission.PermissionChecker;
import app.rx.bind.LifecycleObservers;
import app.rx.bind.RxDisposable;
import app.ui.widget.PermissionConstants;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

/**
 * 权限请求回来的第一个结果。
 */
public class ContactPermissionResultConsumer extends RxDisposable<Boolean> {

  public final FriendChosenActivity activity;

  public ContactPermissionResultConsumer(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings({ "ConstantConditions", "ResultOfMethodCallIgnored" }) @Override public void accept(Boolean granted) throws Exception {
    if (granted) {
      activity.viewModel.loadContacts(activity);
      activity.mAddGroup.setVisibility(View.GONE);
    } else {
      if (activity.permissionChecker == null) activity.permissionChecker = new PermissionChecker(activity);
      String[] permissions = PermissionConstants.getContactsPermissions();
      Observable<Boolean> result;
      // When isNeeded returns false, the flag passed on is false, so the denial consumer opens the
      // access dialog.
      if (activity.permissionChecker.isNeeded()) {
        // 有权限既未授予、又不会再提示时为false
        boolean canRequestAgain = true;
        for (String s : permissions) {
          // Example: with two permissions, where the first is granted and the second is refused
          // with no rationale shown, the flag becomes false and the loop stops at the second
          // permission.
          if (!activity.permissionChecker.isGranted(activity, s) && !activity.shouldShowRequestPermissionRationale(
              s)) {
            canRequestAgain = false;
            break;
          }
        }
        result = Observable.just(canRequestAgain);
      } else {
        result = Observable.just(false);
      }
      // Observable.just delivers the flag to the consumer on the current thread. The subscription
      // still gets the same lifecycle-bound disposal as the original request.
      Disposable d = result.subscribe(new ContactPermissionDeniedConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
      LifecycleObservers.getObserver(activity.getLifecycle()).disposables.add(d);
    }
  }
}
