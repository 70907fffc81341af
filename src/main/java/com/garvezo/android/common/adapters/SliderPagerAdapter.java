/*
 * Supplies the pages of the sales slider: each slide becomes an inflated view showing its image. A
 * tap either sends a logged-out user to the not-logged screen or asks the sales presenter to open
 * the slide's URL. Login state and presenter are read once from the activity when the adapter is
 * built.
 */
package com.garvezo.android.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvezo.android.R;
import com.garvezo.android.ui.activities.SalesActivity;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presenter.SalesPresenter;
import com.garvezo.domain.OperationSpecial;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {
    private Context context;
    private SalesPresenter presenter;
    private List<OperationSpecial.Slide> mSlides;
    /**
     * Captured at construction, so a later login does not change click handling for this adapter.
     */
    private Boolean isLogged;


    public SliderPagerAdapter(SalesActivity activity, List<OperationSpecial.Slide> mSlides) {
        this.mSlides = mSlides;
        this.presenter = activity.getSalesPresenter();
        this.context = activity.getContext();
        isLogged = activity.isLogged();
    }

    /**
     * The inflated view itself is the page key, which isViewFromObject compares with equals and
     * destroyItem removes from the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.slide_pager_item, container, false);
        OperationSpecial.Slide slide = this.mSlides.get(position);
        viewItem.setOnClickListener(new ClickListener(slide));

        ImageView imageView = viewItem.findViewById(R.id.slideImage);

        loadSliderImage(slide, imageView);

        container.addView(viewItem, 0);
        return viewItem;
    }

    @Override
    public int getCount() {
        return mSlides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private class ClickListener implements View.OnClickListener {
        private OperationSpecial.Slide slide;

        private ClickListener(OperationSpecial.Slide slide) {
            this.slide = slide;
        }

        @Override
        public void onClick(View view) {
            if (!isLogged) {
                Navigator.navigateToNotLogged(context);
            } else {
                presenter.openUrlOrSelectTab(slide.getUrl());
            }
        }
    }

    /**
     * fit sizes the image to the view's bounds, and the same placeholder drawable shows while
     * loading and on failure.
     */
    private void loadSliderImage(OperationSpecial.Slide slide, ImageView view) {
        Picasso.get()
                .load(slide.getImage())
                .fit()
                .placeholder(R.drawable.slider_placeholder)
                .error(R.drawable.slider_placeholder)
                .into(view);
    }
}
