/*
 * Lifecycle hooks a presenter follows: create, resume, pause, destroy.
 */
package com.garvezo.android.ui.presenter;

public interface Presenter {
    void create();
    void resume();
    void pause();
    void destroy();
}
