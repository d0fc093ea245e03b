package com.zalvevo.silvrrbase.mvvm;

/**
 * Holds the views of one screen for its activity A, backed by the view model VM and showing data
 * D; the activity forwards its lifecycle to it.
 */
public abstract class BaseViewHolder<VM, A, D> {

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
