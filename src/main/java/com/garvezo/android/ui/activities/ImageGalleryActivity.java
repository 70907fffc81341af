/*
 * Full-screen swipeable image gallery. onCreate reads image URLs and a start position from the
 * intent extras, builds one bullet per image, selects the starting bullet, shows that page, and
 * attaches a page listener that gets the bullets and this activity as its swipe callback. The
 * breadcrumb and product name read at creation are kept in fields, so both the zoom event here and
 * later swipe events can be logged, and each is logged only when both values are present.
 */
package com.garvezo.android.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.ImageGalleryPagerAdapter;
import com.garvezo.android.common.listeners.OnImageChangedListener;
import com.garvezo.android.common.viewpager.LockableViewPager;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.utils.ImagePagerUtils;

import java.util.ArrayList;

public class ImageGalleryActivity extends A4ScreenActivity implements SwipePhotoCallback {
    public static final String EXTRA_IMAGE_URLS = "com.garvezo.android.intent.extra.IMAGE_URLS";
    public static final String EXTRA_POSITION = "com.garvezo.android.intent.extra.POSITION";
    private static final String ISLOCKED_ARG = "isLocked";

    @BindView(R.id.view_pager)
    LockableViewPager mViewPager;
    @BindView(R.id.pager_indicator)
    LinearLayout pagerIndicatorLayout;
    private String breadCrumb;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        // Binding must come before any use of mViewPager or pagerIndicatorLayout below.
        ButterKnife.bind(this);
        lockOrientation();
        Bundle extras = getIntent().getExtras();
        breadCrumb = extras.getString("breadCrumb");
        productName = extras.getString("productName");
        if ((breadCrumb != null) && (productName != null)) {
            AnalyticsSender.Companion.getInstance(this).logZoomPhotoProductEvent(breadCrumb, productName);
        }
        ArrayList<String> imageUrls = extras.getStringArrayList(EXTRA_IMAGE_URLS);
        // The position arrives as a string extra and is parsed here; when it is absent the default
        // "0" opens the gallery on the first image.
        int startingPosition = Integer.parseInt(extras.getString(EXTRA_POSITION, "0"));
        // Without a URL list the pager gets no adapter, bullets or listener.
        if(imageUrls != null) {
            ArrayList<ImageView> bullets = ImagePagerUtils.setBullets(this, pagerIndicatorLayout, imageUrls.size());
            ImagePagerUtils.selectBulletPoint(startingPosition, bullets);

            mViewPager.setAdapter(new ImageGalleryPagerAdapter(imageUrls));
            mViewPager.setCurrentItem(startingPosition);

            // listener page change
            mViewPager.addOnPageChangeListener(new OnImageChangedListener(bullets, this));
            // The lock state is restored only when the activity is recreated; a missing key reads
            // as unlocked.
            if (savedInstanceState != null) {
                boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
                mViewPager.setLocked(isLocked);
            }
        }
    }

    @OnClick(R.id.btn_fermer)
    public void closeActivity() {
        onBackPressed();
    }

    /**
     * Callback handed to OnImageChangedListener in onCreate; it logs a swipe event under the same
     * both-present rule as the zoom event.
     */
    @Override
    public void photoSwipeProduct() {
        if ((breadCrumb != null) && (productName != null)) {
            AnalyticsSender.Companion.getInstance(this).logPhotoSwipeProductEvent(breadCrumb, productName);
        }
    }
}
