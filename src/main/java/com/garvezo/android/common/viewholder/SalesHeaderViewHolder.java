/*
 * Binds the slider header row of the sales list. Each bind installs a new page adapter with the
 * shared slide list and a 500 ms linear scroll, then hands the pager to the owning
 * CurrentSalesAdapter. With more than one slide it shows the dot indicator and starts
 * auto-scrolling. Activity and adapter are held weakly, and binding does nothing if either has
 * been collected.
 */
package com.garvezo.android.common.viewholder;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.CurrentSalesAdapter;
import com.garvezo.android.common.adapters.SliderPagerAdapter;
import com.garvezo.android.common.viewpager.ViewPagerScroller;
import com.garvezo.android.ui.activities.SalesActivity;
import com.garvezo.domain.OperationSpecial;

import java.lang.ref.WeakReference;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class SalesHeaderViewHolder extends SalesViewHolder {
    @BindView(R.id.sliderContainer) FrameLayout sliderContainer;
    @BindView(R.id.slider) ViewPager slider;
    @BindView(R.id.sliderIndicator) CircleIndicator sliderIndicator;

    private boolean isTablet;

    private int cellHeight;

    private WeakReference<SalesActivity> salesActivityWeakReference;

    private WeakReference<CurrentSalesAdapter> currentSalesAdapterWeakReference;

    private List<OperationSpecial.Slide> slides;

    public SalesHeaderViewHolder(View itemView, boolean isTablet, int cellHeight, List<OperationSpecial.Slide> slides, SalesActivity salesActivity, CurrentSalesAdapter currentSalesAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isTablet = isTablet;
        this.cellHeight = cellHeight;
        this.slides = slides;
        this.salesActivityWeakReference = new WeakReference<>(salesActivity);
        this.currentSalesAdapterWeakReference = new WeakReference<>(currentSalesAdapter);
    }

    @Override
    public void bind(int position) {
        displaySlider();
    }

    /**
     * setSliderViewPager must come before startScrollerTimer, which returns early unless the
     * registered pager has an adapter. With one or zero slides the indicator is hidden and no
     * timer starts.
     */
    private void displaySlider() {
        if (salesActivityWeakReference.get() == null) {
            return;
        }

        if (currentSalesAdapterWeakReference.get() == null) {
            return;
        }
        slider.setAdapter(new SliderPagerAdapter(salesActivityWeakReference.get(), slides));
        ViewPagerScroller.changeScroller(slider, new LinearInterpolator(), 500);
        currentSalesAdapterWeakReference.get().setSliderViewPager(slider);
        if (slides.size() > 1) {
            sliderIndicator.setVisibility(View.VISIBLE);
            sliderIndicator.setViewPager(slider);
            currentSalesAdapterWeakReference.get().startScrollerTimer();
        } else {
            sliderIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the layout id CurrentSalesAdapter uses as the header view type.
     */
    @Override
    public int getViewType() {
        return R.layout.item_sales_header;
    }
}
