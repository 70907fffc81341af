/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, each loaded by Picasso and
 * scaled to the screen width. ViewPager calls instantiateItem for a page and keeps the returned
 * view as that page's key; destroyItem removes that same view. isViewFromObject therefore matches
 * by identity.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.utils.Crashlytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageGalleryPagerAdapter extends PagerAdapter {

    private final ArrayList<String> imageUrls;
    private final static String TAG = ImageGalleryPagerAdapter.class.getName();

    public ImageGalleryPagerAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        try {
            // A target height of 0 makes Picasso keep the aspect ratio; for example, on a 1080 px
            // wide screen a 2000x1000 image is decoded at 1080x540.
            int displayWith = App.displayMetrics.widthPixels;
            Picasso.get().load(imageUrls.get(position))
                    .resize(displayWith, 0)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.bg_img)
                    .error(R.drawable.bg_img).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (OutOfMemoryError e) {
            Crashlytics.Companion.logError(e.getMessage());
        }
        return photoView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object pv) {
        return view == pv;
    }

}
