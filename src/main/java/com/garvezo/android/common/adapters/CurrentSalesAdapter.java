/*
 * Feeds a RecyclerView with a list of sales, optionally preceded by one slider header row when an
 * operation special exists. setData rebuilds the sale list and splices theme and external sales in
 * at their requested indexes, and onCreateViewHolder picks a header or sale holder from the layout
 * id returned as the view type. The header holder registers its ViewPager back here and calls
 * startScrollerTimer. That starts a nested TimerTask that advances the pager every four seconds
 * until stopScrollerTimer runs or the activity or pager is collected.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvezo.android.R;
import com.garvezo.android.common.viewholder.SalesHeaderViewHolder;
import com.garvezo.android.common.viewholder.SalesItemViewHolder;
import com.garvezo.android.common.viewholder.SalesViewHolder;
import com.garvezo.android.ui.activities.SalesActivity;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.ExternalSale;
import com.garvezo.domain.OperationSpecial;
import com.garvezo.domain.Sale;
import com.garvezo.domain.ThemeSale;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CurrentSalesAdapter extends RecyclerView.Adapter<SalesViewHolder> {

    private static final int CELL = R.layout.cell_sale;

    private static final int SLIDER_HEADER = R.layout.item_sales_header;

    public static boolean isAldultWarningAccepted = false;

    private List<Sale> mSales;

    private Context mContext;

    private boolean isStoreView;

    private String categoryName;

    private int currentServerTime;

    private int numberColumn;

    private int dpWidth;

    private int dpHeight;

    private Point size;

    private boolean isTablet;

    private List<OperationSpecial.Slide> slides;

    private WeakReference<ViewPager> sliderViewPager;

    private Timer timer;

    private boolean hasOperationSpecial;

    private String screeName;

    /**
     * context must be a SalesActivity, since it is cast to Activity here and to SalesActivity when
     * holders and the timer task are built. On tablets the cell width is half of size.x and the
     * height is 0.6875 of that width, so size.x 1600 gives 800 by 550. On phones the width is all
     * of size.x and the height is size.y / 3.4.
     */
    public CurrentSalesAdapter(Context context, int numberColumn, boolean isStoreView, int currentServerTime, boolean hasOperationSpecial, String screeName) {
        slides = new ArrayList<>();
        mContext = context;
        this.hasOperationSpecial = hasOperationSpecial;
        this.numberColumn = numberColumn;
        this.screeName = screeName;
        isTablet = Tools.isTablet(mContext);
        size = Tools.getPixelSize((Activity) mContext);
        if (isTablet) {
            dpWidth = size.x /2;
            dpHeight = (int) (dpWidth * 0.6875);
        } else {
            dpWidth = size.x ;
            dpHeight = (int) (size.y / 3.4);
        }
        setStoreView(isStoreView);
        setCurrentServerTime(currentServerTime);
        mSales = new ArrayList<Sale>();
    }

    public List<Sale> getSales() {
        return mSales;
    }

    @Override
    public SalesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout resource id from getItemViewType, so it can be inflated directly.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        if(viewType == SLIDER_HEADER) {
            return new SalesHeaderViewHolder(v, isTablet,dpHeight, slides, (SalesActivity) mContext, this);
        }
        return new SalesItemViewHolder(v, mSales, currentServerTime, isTablet, dpHeight, dpWidth, isStoreView, (SalesActivity) mContext, categoryName, numberColumn, screeName);
    }

    @Override
    public void onBindViewHolder(SalesViewHolder holder, int position) {
        // With a header at adapter position 0, sale positions shift down by one, so adapter
        // position 3 binds sale 2. Position 0 maps to 0 as well, and the header holder ignores it.
        if(hasOperationSpecial) {
            position = Math.max(--position, 0);
        }

        holder.bind(position);
    }

    /**
     * Estimates how many cells fit on screen: whole cells in size.y, plus one if the remainder is
     * at least half a cell, minus one on tablets. E.g. a phone with size.y 1920 has dpHeight 564,
     * and 1920 / 564 = 3 with remainder 228 < 282, giving 3.
     */
    private int calculateVisibleElementDisplayed() {
        return (size.y % dpHeight >= dpHeight / 2 ? 1 : 0) + size.y / dpHeight + (isTablet ? -1 : 0);
    }

    /**
     * mSales must hold at least that many sales or subList throws IndexOutOfBoundsException; the
     * result is a view backed by mSales.
     */
    public List<Sale> getFirstVisibleElements() {
        return mSales.subList(0, calculateVisibleElementDisplayed());
    }

    /**
     * Returns a layout id rather than a small constant so onCreateViewHolder can inflate it
     * directly.
     */
    public int getItemViewType(int position) {
        return hasOperationSpecial && position == 0 ? SLIDER_HEADER : CELL;
    }

    @Override
    public int getItemCount() {
        return hasOperationSpecial ? mSales.size() + 1 : mSales.size();
    }

    /**
     * Each theme sale becomes a placeholder Sale flagged as a theme sale and inserted at its
     * index, but only if that index is below the current size and the slot is not already a theme
     * sale. Insertions shift later items, so each index refers to the list after earlier
     * insertions. E.g. size 5 with positions 2 and 5 inserts at 2, then at 5 as well, because the
     * size is now 6.
     */
    private void includeThemeSales(List<ThemeSale> themeSales) {
        if (themeSales != null && !themeSales.isEmpty()) {
            for (ThemeSale themeSale : themeSales) {
                if (mSales.size() > themeSale.getPosition() && !mSales.get(themeSale.getPosition()).isThemeSale()) {
                    Sale sale = new Sale(themeSale.getName(), themeSale.getUrlImageBackground(), 0, themeSale.getColumnSpan());
                    sale.setThemeSale(true);
                    mSales.add(themeSale.getPosition(), sale);
                }
            }
        }
    }

    /**
     * Runs after the theme sales, so external positions count the theme placeholders; the
     * ExternalSale itself is inserted as the item.
     */
    private void includeExternalSales(List<ExternalSale> externalSales) {
        if (externalSales != null && !externalSales.isEmpty()) {
            for (ExternalSale externalSale : externalSales) {
                if (mSales.size() > externalSale.getPosition()) { //TODO check position validity
                    mSales.add(externalSale.getPosition(), externalSale);
                }
            }
        }
    }

    /**
     * A null or empty uSales leaves the current list and display untouched.
     */
    public void setData(List<Sale> uSales, List<ExternalSale> externalSales, List<ThemeSale> themeSales) {
        if (uSales != null && uSales.size() > 0) {
            mSales.clear();
            mSales.addAll(uSales);
            includeThemeSales(themeSales);
            includeExternalSales(externalSales);
            this.notifyDataSetChanged();
        }
    }

    private void setStoreView(boolean isStoreView) {
        this.isStoreView = isStoreView;
    }

    private void setCurrentServerTime(int currentTime) {
        this.currentServerTime = currentTime;
    }

    /**
     * The header holder keeps whichever list reference it receives when it is created.
     */
    public void setSlides(List<OperationSpecial.Slide> slides) {
        this.slides = slides;
    }

    public List<OperationSpecial.Slide> getSlides() {
        return slides;
    }

    public void setSliderViewPager(ViewPager sliderViewPager) {
        this.sliderViewPager = new WeakReference<>(sliderViewPager);
    }

    /**
     * Called from the header holder on each bind, and the timer check keeps only one timer
     * running. The pager must already be registered and have an adapter, because the task reads
     * its page count. The first tick comes after 4000 ms, then one every 4000 ms.
     */
    public void startScrollerTimer() {
        if (timer != null) {
            return;
        }

        if (sliderViewPager == null || sliderViewPager.get() == null || sliderViewPager.get().getAdapter() == null) {
            return;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new SliderTimerTask((SalesActivity) mContext, sliderViewPager), 4000, 4000);
    }

    /**
     * Clearing timer lets startScrollerTimer create a new one later.
     */
    public void stopScrollerTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    /**
     * Runs on the Timer thread and holds only weak references, so it does not keep the activity or
     * pager alive; it cancels itself once either is gone.
     */
    static class SliderTimerTask extends TimerTask {
        private WeakReference<ViewPager> sliderWeakReference;
        private WeakReference<SalesActivity> salesActivityWeakReference;

        private int lastPosition;

        SliderTimerTask(SalesActivity salesActivity, WeakReference<ViewPager> sliderWeakReference) {
            this.salesActivityWeakReference = new WeakReference<>(salesActivity);
            this.sliderWeakReference = sliderWeakReference;
            // The last page index is fixed here from the adapter count at creation.
            this.lastPosition = sliderWeakReference.get().getAdapter().getCount() - 1;
        }

        @Override
        public void run() {
            if (salesActivityWeakReference.get() == null) {
                cancel();
                return;
            }

            // A ViewPager must be changed on the UI thread, so the step is posted there. The
            // references are checked again because they may clear before the posted step runs.
            salesActivityWeakReference.get().runOnUiThread(() -> {
                if (salesActivityWeakReference.get() == null) {
                    cancel();
                    return;
                }

                if (sliderWeakReference.get() == null) {
                    cancel();
                    return;
                }

                // On the last page it jumps to page 0 without animation; otherwise it animates to
                // the next page.
                if (sliderWeakReference.get().getCurrentItem() == lastPosition) {
                    sliderWeakReference.get().setCurrentItem(0, false);
                } else {
                    sliderWeakReference.get().setCurrentItem(sliderWeakReference.get().getCurrentItem() + 1, true);
                }
            });
        }
    }
}
