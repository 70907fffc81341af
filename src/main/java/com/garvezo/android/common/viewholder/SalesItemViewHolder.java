/*
 * Binds one sale from a shared list into a grid cell: name text, a countdown to the sale's end, an
 * optional sticker and a background image loaded with Picasso into the holder itself, which acts
 * as the image Target. bind() must run before a click, because openSale() and the helpers read the
 * selectedSale it stores. On tablets the image height and URL choice depend on theme, external and
 * store-view flags, while phones build one sized URL from the screen width. A click checks login,
 * logs an analytics event, may show an adult-content warning, and then either shows a dialog,
 * switches a tab in the hosting activity or opens the category.
 */
package com.garvezo.android.common.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.common.adapters.CurrentSalesAdapter;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.activities.SalesActivity;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.common.UrlUtils;
import com.garvezo.android.utils.BundleMaker;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.android.utils.DisplayOOOFlyDialog;
import com.garvezo.android.utils.EventBody;
import com.garvezo.domain.ExternalSale;
import com.garvezo.domain.Sale;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SalesItemViewHolder extends SalesViewHolder implements Target {

    /**
     * Upper bound applied to dpWidth before it goes into the phone image URL.
     */
    private static final int MAX_SCREEN_WIDTH = 1200;

    private final List<Sale> mSales;

    @BindView(R.id.time_left_layout)
    ViewGroup timeLeftLayout;
    @BindView(R.id.time_left_text_view)
    TextView timeLeftTextView;
    @BindView(R.id.image_view)
    DynamicHeightImageView imageView;
    @BindView(R.id.sale_name_text_view)
    TextView saleNameTextView;
    @BindView(R.id.sticker)
    ImageView stickerImageView;

    private final int currentServerTime;
    private final boolean isTablet;
    private final int dpHeight;
    private int dpWidth;
    private final boolean isStoreView;
    /**
     * Held weakly, so every use goes through getContext() and is skipped when it returns null.
     */
    private final WeakReference<SalesActivity> mContext;
    private final String categoryName;
    private final int numberColumn;
    private final String screenName;

    private int stickerHeight;
    /**
     * Set on each bind and read later by the click handler and the helpers, so it always refers to
     * the sale last bound to this cell.
     */
    private Sale selectedSale;
    private int salePosition;

    public SalesItemViewHolder(final View view, final List<Sale> sales, final int currentServerTime, final boolean isTablet, final int dpHeight, final int dpWidth,
                               final boolean isStoreView, final SalesActivity context, final String categoryName, final int numberColumn, final String screenName) {
        super(view);
        ButterKnife.bind(this, view);
        this.mSales = sales;

        this.currentServerTime = currentServerTime;
        this.isTablet = isTablet;
        this.dpHeight = dpHeight;
        this.dpWidth = dpWidth;
        this.isStoreView = isStoreView;
        this.mContext = new WeakReference<>(context);
        this.categoryName = categoryName;
        this.numberColumn = numberColumn;
        this.screenName = screenName;
    }

    @Override
    public void bind(final int position) {
        final Sale sale = mSales.get(position);
        this.selectedSale = sale;
        this.salePosition = position;

        if (saleNameTextView != null) {
            saleNameTextView.setText(sale.getName());
        }

        if (getContext() != null) {
            setSaleLeftTimeTextView(currentServerTime, getContext());
        }

        if (saleNameTextView != null) {
            saleNameTextView.setVisibility(View.VISIBLE);
        }

        if (isTablet) {
            // Theme sales get half the given height on tablets, so dpHeight 800 gives 400; the
            // sticker is then sized from this value.
            imageView.getLayoutParams().height = isTablet && selectedSale.isThemeSale() ? dpHeight / 2 : dpHeight;
            setSticker(selectedSale, imageView.getLayoutParams().height);
            if (selectedSale.isExternalSale()) {
                // External sales load no image here, so any pending request for this recycled
                // holder is cancelled first; otherwise a late bitmap from a previous sale could
                // land in this cell.
                Picasso.get().cancelRequest(this);
                imageView.setImageBitmap(null);
            } else if (isStoreView) {
                if (position == 0) {
                    // In store view the first item spans two columns
                    loadSaleImage(selectedSale.getBackgroundImageUrlList(), 2);
                } else {
                    loadSaleImage(selectedSale.getBackgroundImageUrlList(), 1);
                }
            } else {
                loadSaleImage(selectedSale.getBackgroundImageUrlList(), selectedSale.getColumnSpan());
            }
        } else {
            // -1 tells setSticker to load the sticker at its natural size instead of scaling it to
            // the image height.
            setSticker(selectedSale, -1);
            imageView.getLayoutParams().height = dpHeight;
            if (selectedSale instanceof ExternalSale) {
                loadSaleImage(selectedSale.getBackgroundImageUrlList(), 2);
            } else {
                loadImage(constructImageUrlFromSize(), R.drawable.default_image_sale, numberColumn);
            }
        }
    }

    private String constructImageUrlFromSize() {
        // The clamp is stored back into the field, so later binds also use the capped width; for
        // example 1440 becomes 1200 and the URL gets 600 and 1200.
        this.dpWidth = dpWidth > MAX_SCREEN_WIDTH ? MAX_SCREEN_WIDTH : dpWidth;
        return UrlUtils.addImageParams(selectedSale.getImageBaseUrl(), dpWidth / 2, dpWidth);
    }

    private void pushActivity(final Sale sale) {
        if (sale == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        final SalesActivity salesActivity = getContext();
        // External sales open a dialog instead of navigating, theme sales switch a tab in the
        // current activity, and all other sales open their category screen by id.
        if (sale.isExternalSale()) {
            DisplayOOOFlyDialog.Companion.show(salesActivity, numberColumn);
        } else if (sale.isThemeSale()) {
            salesActivity.selectTab(getTabIndex(sale.getName()));
        } else {
            Navigator.navigateToCategory(salesActivity, sale.getId(), true, sale.isSmartDeal());
        }
    }

    private int getTabIndex(final String saleName) {
        // Maps theme sale names to tab positions; "FEMME" and "FAST" share tab 1, and any other
        // name falls through to tab 0.
        switch (saleName) {
            case "FEMME":
            case "FAST":
                return 1;
            case "HOMME":
                return 3;
            case "ENFANT":
                return 4;
            case "DECO":
                return 5;
            case "VIN":
                return 6;
            case "OUTLET":
                return 7;
        }

        return 0;
    }

    private void setSaleLeftTimeTextView(int currentServerTime, Context context) {
        // Only sales with a positive end time that are not lasting sales show a countdown; all
        // others hide the text.
        if (selectedSale.getEndsAt() > 0 && !selectedSale.getIsLastingSale()) {
            timeLeftTextView.setVisibility(View.VISIBLE);

            // Both values are treated as seconds: one day is 86400, so 200000 gives 2 days, 100000
            // gives the one-day text, and 50000 gives 0 days and then 13 hours.
            long duration = selectedSale.getEndsAt() - currentServerTime;
            int days = (int) (duration / TimeUnit.SECONDS.convert(1, TimeUnit.DAYS));
            if (days > 1) {
                timeLeftTextView.setText(String.format(context.getResources()
                        .getString(R.string.sale_time_left_days), days));
            } else if (days == 1) {
                timeLeftTextView.setText(R.string.sale_time_left_one_day);
            } else {
                int hours = (int) (duration / TimeUnit.SECONDS.convert(1, TimeUnit.HOURS));
                if (hours > 1) {
                    timeLeftTextView.setText(String.format(context.getResources()
                            .getString(R.string.sale_time_left_hours), hours));
                } else {
                    // This also covers less than two hours left and a negative duration after the
                    // sale has ended.
                    timeLeftTextView.setText(R.string.sale_time_left_one_hour);
                }
            }
        } else {
            timeLeftTextView.setVisibility(View.GONE);
        }
    }

    private void setSticker(final Sale sale, final int imageViewHeight) {
        if (timeLeftLayout == null || stickerImageView == null) {
            return;
        }

        // Theme and external sales carry no time-left box or sticker, and the old sticker bitmap
        // is cleared so a recycled cell doesn't keep it.
        if (sale.isExternalSale() || sale.isThemeSale() || sale instanceof ExternalSale) {
            timeLeftLayout.setVisibility(View.GONE);
            stickerImageView.setImageBitmap(null);
        } else {
            timeLeftLayout.setVisibility(View.VISIBLE);
            if (sale.getStickerUrl() != null && !sale.getStickerUrl().isEmpty()) {
                stickerImageView.setVisibility(View.VISIBLE);
                if (getContext() == null) {
                    return;
                }

                if (imageViewHeight < 0) {
                    Picasso.get().load(sale.getStickerUrl()).into(stickerImageView);
                } else {
                    // Integer math truncates, so an 850 px image gives an 85 px sticker; a width
                    // of 0 in resize lets Picasso keep the sticker's aspect ratio.
                    int height = imageViewHeight * 10 / 100; // 10% of imageview height

                    Picasso.get().load(sale.getStickerUrl()).resize(0, height).into(stickerImageView);
                }
            } else {
                stickerImageView.setVisibility(View.GONE);
                stickerImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Loads into this holder as Target, so the result arrives in onPrepareLoad and onBitmapLoaded;
     * exceptions thrown while building the request are logged instead of breaking the bind.
     */
    private void loadImage(final String url, final int placeholderResource, final int columnSpan) {         if (getContext() == null) {             return;         }          final int numberColumns;         if (columnSpan == 2) {             numberColumns = 2;         } else if (columnSpan == 1) {             numberColumns = 3;         } else {             numberColumns = 1;         }          int viewWidth = App.displayMetrics.widthPixels / numberColumns;          try {             if (isTablet) {                 Picasso.get()                         .load(url)                         .placeholder(placeholderResource)                         .into(this);             } else {                 Picasso.get()                         .load(url)                         .placeholder(placeholderResource)                         .into(this);             }          } catch (Exception e) {             Crashlytics.Companion.logError(e.getMessage());         }      }

    private SalesActivity getContext() {
        return mContext.get();
    }

    private void loadSaleImage(final List<String> backgroundImageUrlList, final int columnSpan) {
        if (backgroundImageUrlList == null) {
            return;
        }

        // The list holds one URL per span, indexed span minus one, so it needs at least that many
        // entries; spans outside 1 to 3 fall back to the first URL with the large placeholder.
        switch (columnSpan) {
            case 1:
                loadImage(backgroundImageUrlList.get(0), R.drawable.default_image_sale_small, columnSpan);
                break;
            case 2:
                loadImage(backgroundImageUrlList.get(1), R.drawable.default_image_sale, columnSpan);
                break;
            case 3:
                loadImage(backgroundImageUrlList.get(2), R.drawable.default_image_sale, columnSpan);
                break;
            default:
                loadImage(backgroundImageUrlList.get(0), R.drawable.default_image_sale, columnSpan);
                break;
        }
    }

    @OnClick(R.id.click_area)
    void openSale() {
        if (getContext() == null) {
            return;
        }

        // Users who are not logged in are sent to the not-logged screen and no analytics event is
        // sent.
        if (!getContext().isLogged()) {
            Navigator.navigateToNotLogged(getContext());
            return;
        }

        // Position is 1-based and found with indexOf, so it is the first equal sale in the list,
        // and it is 0 if the sale is no longer present.
        Bundle saleItemAsBundle = BundleMaker.asBundle(selectedSale, mSales.indexOf(selectedSale) + 1);

        AnalyticsSender.Companion.getInstance(itemView.getContext()).logOnClickEvent(EventBody.clickMeasurement(screenName, saleItemAsBundle));

        // The acceptance flag is static on the adapter, so once one user accepts, no cell shows
        // the warning again while the process lives.
        if (selectedSale.isAdult() && !CurrentSalesAdapter.isAldultWarningAccepted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.warning_18_title);
            builder.setMessage(R.string.warning_18_des);
            builder.setCancelable(true);
            builder.setPositiveButton(
                    android.R.string.yes,
                    (dialog, id) -> {
                        CurrentSalesAdapter.isAldultWarningAccepted = true;
                        pushActivity(selectedSale);
                        dialog.cancel();
                    });
            builder.setNegativeButton(
                    android.R.string.no,
                    (dialog, id) -> dialog.cancel());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            pushActivity(selectedSale);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Height divided by width, so a 600x300 bitmap gives 0.5 and the view resizes to match the
        // image shape.
        final float heightRatio = bitmap.getHeight() / (float) bitmap.getWidth();
        imageView.setHeightRatio(heightRatio);
        imageView.setImageBitmap(bitmap);
        if (saleNameTextView != null) {
            // The name label is hidden only once an image arrives; bind makes it visible again on
            // each rebind.
            saleNameTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    /**
     * Shows the placeholder while the request runs, which also replaces the previous sale's bitmap
     * in a recycled cell.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        imageView.setImageDrawable(placeHolderDrawable);
    }

    @Override
    public int getViewType() {
        return R.layout.cell_sale;
    }
}
