package com.garvezo.android.common.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * A Model-View-Presenter view.
 */
public interface IBaseView {
    /**
     * Display a snackbar message
     * @param resId snackbar message
     */
    void displaySnackBar(int resId);

    /**
     * Same as the resource-id overload, but for a ready-made text.
     */
    void displaySnackBar(String msg);

    /**
     * Show a spinner when processing a request
     * @param show true whether the activity displays a spinner
     */
    void showProgress(boolean show);

    /**
     * Show a message in a toast
     * @param resId message to display
     */
    void showToast(int resId);

    /**
     * Show a message in a toast
     * @param msg message to display
     */
    void showToast(String msg);

    ///////////////////////////
    // Android SDK methods
    ///////////////////////////

    Intent getIntent();

    void setActionBarTitle(int resId);

    void setActionBarTitle(String title);

    void showActionBar();

    void clearSessionInfo();

    Context getContext();

    SharedPreferences getPreferences();

    void invalidateOptionsMenu();

    void hideKeyboard();

    EventBus getEventBus();

    Application getApplication();
}
