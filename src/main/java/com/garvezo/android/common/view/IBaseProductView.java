package com.garvezo.android.common.view;

import android.app.Activity;

/**
 * Adds an activity accessor and connection-error dialog for product screens.
 */
public interface IBaseProductView extends IBaseView {
    /**
     * Get activity instance.
     */
    Activity getActivity();

    /**
     * Shows/hides a dialog when having an error of connection
     * @param status True if shows the error dialog
     */
    void showErrorConnection(boolean status);
}
