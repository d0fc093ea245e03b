/*
 * Base for view wrappers that bind ButterKnife fields and keep a view model and a root view, then
 * let subclasses set up their views and listeners.
 */
package app.ui.base2;

import app.mvvm.BaseViewModel;

import android.view.View;

import butterknife.ButterKnife;


public abstract class BaseHolder<T extends BaseViewModel> {

    public T presenter;

    public View view;

    public BaseHolder(final View view, T presenter) {
        // Binding and both field assignments happen before setupViews() and setupListeners(), so
        // subclasses can use injected views, presenter and view there.
        ButterKnife.bind(this, view);
        this.presenter = presenter;
        this.view = view;
        setupViews();
        setupListeners();
    }

    public abstract void setupViews();

    public abstract void setupListeners();

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }
}
