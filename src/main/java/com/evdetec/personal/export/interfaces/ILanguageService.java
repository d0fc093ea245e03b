/*
 * ARouter provider contract with two language operations, each taking a Context and a language
 * code and returning a boolean.
 */
package com.evdetec.personal.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILanguageService extends IProvider {

    boolean setLanguage(Context context, String code, boolean isConfigChange);

    boolean isLanguageSet(Context context, String code);
}
