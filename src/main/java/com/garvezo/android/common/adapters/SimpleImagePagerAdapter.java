/*
 * Feeds product-detail images to a ViewPager. Each page shows a small image loaded with Picasso at
 * a width taken from the screen, and tapping it opens ImageGalleryActivity with the tapped index
 * and the list of large image URLs. instantiateItem delegates to init, which builds the page into
 * the mView field and adds it to the container; instantiateItem then returns that same view. The
 * context must be an Activity, because init uses its layout inflater.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.ui.activities.ImageGalleryActivity;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.android.utils.old.Tools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SimpleImagePagerAdapter extends PagerAdapter {

    /**
     * These hold only the most recently built page; each init call overwrites them.
     */
    private View mView;
    private ImageView mImageView;
    private final ArrayList<String> mSmallImages;
    private final ArrayList<String> mBigImages;
    private final Context mContext;
    private final String breadCrumb;
    private final String productName;

    public SimpleImagePagerAdapter(List<String> smallImages,
                                   List<String> bigImages,
                                   Context ctx,
                                   String breadCrumb,
                                   String productName) {

        // The casts require both lists to be ArrayList instances. mBigImages is later put into the
        // intent as a serializable extra.
        mSmallImages = (ArrayList<String>) smallImages;
        mBigImages = (ArrayList<String>) bigImages;
        mContext = ctx;
        this.breadCrumb = breadCrumb;
        this.productName = productName;
    }

    private void init(ViewGroup container, int position) {

        mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_simple_image_pager, container, false);
        mImageView = mView.findViewById(R.id.productDetailImage);
        mImageView.setTag(position);
        mImageView.setOnClickListener(view -> {

            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
            // The position travels as a string and defaults to "0" when the image has no tag.
            String position1 = view.getTag() != null ? view.getTag().toString() : "0";
            intent.putExtra("com.garvezo.android.intent.extra.POSITION", position1);
            intent.putExtra("com.garvezo.android.intent.extra.IMAGE_URLS", mBigImages);
            intent.putExtra("breadCrumb", breadCrumb);
            intent.putExtra("productName", productName);
            mContext.startActivity(intent);
        });

        try {

            int screenWidth = App.displayMetrics.widthPixels;
            if (Tools.isTablet(mContext)) {

                // On a tablet the image width is a third of the screen width (0.66 / 2), for
                // example 1200 px gives 396 px, and caches are bypassed. On a phone the image
                // fills the full screen width.
                Picasso.get().load(mSmallImages.get(position))
                        .resize((int) ((screenWidth * 0.66) / 2), 0)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageView);
            } else {

                Picasso.get().load(mSmallImages.get(position)).resize(screenWidth, 0).into(mImageView);
            }
        } catch (OutOfMemoryError e) {

            // After an OutOfMemoryError the activity is finished, but the inflated page is still
            // added to the container below.
            Crashlytics.Companion.logError(e.getMessage());
            ((Activity) mContext).finish();
        }

        container.addView(mView, 0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        init(container, position);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mSmallImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
