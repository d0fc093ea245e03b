package com.evdetec.personal.export.interfaces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider for opening the app's main pages. Each method takes the Context that starts the
 * new Activity.
 */
public interface INavigatorService extends IProvider {
    /**
     * Profile page.
     *
     * @param context A context to start a new Activity.
     */
    void navigateToProfile(Context context);

    /**
     * Register page.
     *
     * @param context A context to start a new Activity.
     */
    void navigateToRegister(Context context);

    /**
     * Login entrance page.
     *
     * @param context A context to start a new Activity.
     */
    void navigateToLogin(Context context);

    void navigateToWebPage(Context context, String url, String title);

    /**
     * Main page.
     *
     * @param context A context to start a new Activity.
     */
    void navigateToHome(Context context);

    /**
     * Takes a raw url. navigateToWebPage also takes a title.
     */
    void navigateToUrl(Context context, String url);

    void navigateToSettings(Context context);

    void navigateToBindDevice(Context context);

}
