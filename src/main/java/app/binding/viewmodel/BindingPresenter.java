package app.binding.viewmodel;

import app.state.BaseStore;
import f.x.e.c.h_2;

/**
 * Adds nothing to h_2 beyond fixing its type to BaseStore.
 */
public class BindingPresenter extends h_2<BaseStore> {
}
