package com.garvezo.android.common.view;

import com.garvezo.domain.Ambiance;

/**
 * A {@link IBaseView} view for Ambiance list.
 */

public interface IAmbianceView extends IBaseView {
    void updateView(Ambiance ambiance);
    void showProgress(boolean show);
    void showErrorConnection(boolean show);
    void initTreeView();
}
