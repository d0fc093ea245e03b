/*
 * ARouter provider contract for account binding: two Context-based entry points, one flagged by
 * whether it comes from home, and a bound-state check against a FragmentActivity.
 */
package com.evdetec.finance.export.interfaces;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBindingAccountService extends IProvider {
    void openBinding(Context context, boolean fromHome);

    void startBinding(Context context);

    boolean isBound(FragmentActivity fragmentActivity);
}
