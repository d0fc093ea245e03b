/*
 * Empty presenter base, typed by PageCallback and usable as a lifecycle observer.
 */
package com.melsaria.common.base.presenter;

import androidx.lifecycle.LifecycleObserver;

import app.page.callback.PageCallback;

public class BasePresenter<T extends PageCallback> implements LifecycleObserver {
}
