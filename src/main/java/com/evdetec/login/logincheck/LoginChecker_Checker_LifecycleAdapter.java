/*
 * Routes lifecycle events to a LoginChecker.Checker's onResume, onPause and onDestroy methods.
 * When a MethodCallsLogger is present, each call runs only if the logger approves that method name
 * and call type. Every other event does nothing.
 */
package com.evdetec.login.logincheck;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LoginChecker_Checker_LifecycleAdapter implements GeneratedAdapter {
  public final LoginChecker.Checker checker;

  public LoginChecker_Checker_LifecycleAdapter(LoginChecker.Checker checker) {
    this.checker = checker;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Checker has no ON_ANY handler, so the onAny pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        checker.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        checker.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        checker.onDestroy();
      }
    }
  }
}
