package com.garvezo.android.ui.activities;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.garvezo.android.utils.BreadCrumb;
import com.garvezo.android.utils.old.Tools;

/**
 * Base of the screens that set their own layout (sponsorship, web pages, image gallery).
 */
public abstract class A4ScreenActivity extends AppCompatActivity {

    /**
     * Phones stay in portrait; tablets keep the orientation they are in.
     */
    protected void lockOrientation() {
        setRequestedOrientation(Tools.isTablet(this)
                ? ActivityInfo.SCREEN_ORIENTATION_LOCKED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public String getScreenName() {
        return BreadCrumb.Companion.getName(getComponentName());
    }
}
