/*
 * Supplies one product's image gallery to a ViewPager inside the product list activity. Each page
 * inflates an image layout, loads the URL at that page index with Picasso scaled to the cell
 * width, and adds the page to the container. Tapping any page sends a product click event to
 * analytics with the product's list position, then hands the product to the activity. The context
 * passed in must be a ProductListAct, because both the inflater lookup and the click handler cast
 * it.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvezo.android.R;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.utils.BundleMaker;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.android.utils.EventBody;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.Product;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListImagePagerAdapter extends PagerAdapter {

    private static final String TAG = ProductListImagePagerAdapter.class.getName();

    private final Context mContext;
    private final Product mProduct;
    private final List<String> images;
    private final int cellWidth;
    private final LayoutInflater inflater;
    /**
     * Index of the product in the list, not of a page, so every page of this pager reports the
     * same position.
     */
    private final int position;

    ProductListImagePagerAdapter(Context context, List<String> images, Product product, int width, int position) {

        mContext = context;
        this.images = images;
        mProduct = product;
        cellWidth = width;
        // Throws ClassCastException unless the context is a ProductListAct.
        inflater = ((ProductListAct) context).getLayoutInflater();
        this.position = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View result = null;
        try {

            result = inflater.inflate(R.layout.item_pager_image, container, false);
            result.setOnClickListener((View view) -> executeOnItemClick());
            ImageView imageView = result.findViewById(R.id.productlist_cell_image_view);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Tablets bypass Picasso's memory and network caches for these loads, while phones use
            // the default caching. A height of 0 in resize keeps the aspect ratio at cellWidth.
            if (Tools.isTablet(mContext)) {

                Picasso.get().load(images.get(position))
                        .resize(cellWidth, 0)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView);
            } else {

                Picasso.get().load(images.get(position))
                        .resize(cellWidth, 0).into(imageView);
            }

            // The tag records the page index. Views are inserted at child index 0, and the pager
            // matches them through isViewFromObject, not by child order.
            result.setTag(position);
            container.addView(result, 0);
        } catch (OutOfMemoryError e) {

            Crashlytics.Companion.logError(e.getMessage());
            ((Activity) mContext).finish();
        }
        return result;
    }

    private void executeOnItemClick() {

        final ProductListAct activity = (ProductListAct) mContext;
        // The list position is passed one-based, so the product at position 0 is reported as 1.
        Bundle bundle = BundleMaker.asBundle(mProduct, (position + 1), null);
        AnalyticsSender.Companion.getInstance(mContext).logOnClickEvent(EventBody.clickProduct(activity.getScreenName(), bundle));
        activity.onItemClicked(mProduct);
    }

    /**
     * instantiateItem returns the view itself as the page object, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Nothing is saved: saveState returns null and restoreState ignores its input.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(ViewGroup arg0) {
    }

    @Override
    public void finishUpdate(ViewGroup arg0) {
    }
}
