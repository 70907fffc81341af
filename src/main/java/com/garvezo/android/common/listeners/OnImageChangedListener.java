/*
 * Page-change listener for a ViewPager of images. Each time a page is selected it moves the
 * highlighted indicator bullet to the new position, then notifies the optional swipe callback.
 */
package com.garvezo.android.common.listeners;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garvezo.android.ui.activities.SwipePhotoCallback;
import com.garvezo.android.utils.ImagePagerUtils;

import java.util.ArrayList;

public class OnImageChangedListener extends ViewPager.SimpleOnPageChangeListener {

    private ArrayList<ImageView> indicators;
    private SwipePhotoCallback callback;

    public OnImageChangedListener(ArrayList<ImageView> indicators, SwipePhotoCallback callback) {
        this.indicators = indicators;
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int newPosition) {
        ImagePagerUtils.selectBulletPoint(newPosition, indicators);
        // The callback may be null, so the bullets still update on every swipe even when nobody
        // listens.
        if(this.callback != null) {
            this.callback.photoSwipeProduct();
        }
    }
}
