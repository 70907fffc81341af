package com.garvezo.android.common.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Product list screen. Presenters reach the list through getRecyclerView and pick a layout through
 * getViewType.
 */
public interface IProductListView extends IBaseView {
    /**
     * Shows a dialog
     */
    void showDialog();

    /**
     * Shows/hides a dialog when having an error of connection
     * @param status True if shows the error dialog
     */
    void showErrorConnection(boolean status);

    /**
     * Get the recycler view.
     */
    RecyclerView getRecyclerView();

    /**
     * Get view type
     */
    int getViewType();

    /**
     * Shows a spinner when processing a request
     * @param show true if the fragment displays a spinner
     */
    void showProgress(boolean show);

    /**
     * Get the screen name.
     */
    String getScreenName();
}
