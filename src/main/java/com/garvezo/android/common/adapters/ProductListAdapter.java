/*
 * RecyclerView adapter that shows a sale's products in either a grid layout or a line layout. The
 * constructor derives a cell width from the screen width, list padding and column count, plus an
 * image size capped at 640 px. onBindViewHolder fills each holder in order: context and product,
 * prices, title, pager size, express-shopping button, images and out-of-stock overlay. Views that
 * exist in only one layout are nullable, and every step checks for them before use. Taps on a cell
 * and on its express button are forwarded to the owning ProductListAct.
 */
package com.garvezo.android.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.common.listeners.OnImageChangedListener;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.android.utils.ImagePagerUtils;
import com.garvezo.android.utils.old.TextUtils;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.Product;
import com.garvezo.domain.Sale;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    public static final String EXTRA_VARIATION = "com.garvezo.android.extra.EXTRA_VARIATION";
    private static final String TAG = "com.garvezo.android.common.adapters.ProductListAdapter";
    private final Sale.Category mCategory;
    private final ProductListAct mProductListAct;
    /**
     * width is the cell width in pixels; dimension is that same value capped at 640 and is used
     * for the pager size and image loading.
     */
    int dimension, width;
    private boolean isGrid = true;
    private final Sale mSale;
    private final List<Product> mProducts;
    private Context mContext;
    private final String screenName;

    public ProductListAdapter(ProductListAct productListAct, Sale sale, Sale.Category category, List<Product> products, int columnNumbers,
                              boolean isGrid, String screenName) {
        mSale = sale;
        mCategory = category;
        this.isGrid = isGrid;
        mProducts = products;
        // Example: with a width of 1080 px, a list_padding of 12 and 2 columns, (1080 − 36) / 2
        // gives 522. With 1440 px and 1 column it gives 1404, so dimension becomes 640.
        // columnNumbers must be non-zero.
        width = dimension = (App.displayMetrics.widthPixels - productListAct.getResources().getDimensionPixelOffset(R.dimen.list_padding) * 3) / columnNumbers;
        // Images are never loaded larger than 640 px
        if (width > 640) {
            dimension = 640;
        }
        mProductListAct = productListAct;
        this.screenName = screenName;
    }

    /**
     * Returns the same list the adapter displays, not a copy, so changing it changes what is
     * shown.
     */
    public List<Product> getmProducts() {
        return mProducts;
    }

    public Sale.Category getmCategory() {
        return mCategory;
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set here from the parent, which is why the bind steps below can use it: a
        // holder is always created before it is bound.
        mContext = parent.getContext();
        View view;
        try {
            if (isGrid) {
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.grid_detail_cat, parent, false);
            } else {
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.grid_line_detail_cat, parent, false);
            }
        } catch (OutOfMemoryError e) {
            Crashlytics.Companion.logError(e.getMessage());
            ((Activity) mContext).finish();
            return null;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListAdapter.ViewHolder holder, int position) {
        // An OutOfMemoryError part way through is only logged, so the holder may be left partly
        // filled for this position.
        try {
            final Product product = mProducts.get(position);
            // Stores the context and product in the holder so its click handler opens the product
            // bound to this position.
            holder.bindContext(mContext);
            holder.bindProduct(product);
            initPriceView(holder, product);
            if (holder.text != null && product.getName() != null) {
                holder.text.setText(TextUtils.capitalizeFully(product.getName()));
            }
            setPagerParams(holder);
            setExpressShoppingListener(holder, product);
            setProductImages(holder, product);
            tagOutOfStockProducts(holder, product);
        } catch (OutOfMemoryError e) {
            Crashlytics.Companion.logError(e.getMessage());
        }
    }

    private int calculateVisibleElementDisplayed(Activity activity) {
        final Point screenSize = Tools.getPixelSize(activity);

        int visibleElementsX, visibleElementsY;

        visibleElementsX = screenSize.x / width;

        visibleElementsY = screenSize.y / dimension;

        return -1;
    }

    public List<Product> getFirstVisibleElements(Activity activity) {
        return mProducts.subList(0, calculateVisibleElementDisplayed(activity));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    private void setExpressShoppingListener(ViewHolder holder, final Product product) {
        // A new listener is set on every bind, so a recycled button always acts on the product it
        // currently shows.
        holder.expressShoppingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag blocks opening a second express checkout while one is already
                // displayed.
                if (!ProductListAct.isExpressShoppingFragmentDisplayed && product != null) {
                    mProductListAct.showExpressCheckout(product, mCategory.getId());
                }
            }
        });
    }

    private void tagOutOfStockProducts(ViewHolder holder, Product product) {
        // The overlay height is the sum of the layout-param heights of the cell's parts: the pager
        // and bottom bar in one layout, or the title, price block and actions bar in the other. It
        // is 0 when neither set of views is present.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.overlay.getLayoutParams();

        int height = 0;
        if (holder.pager != null && holder.bottomRelativeLayout != null) {
            height = holder.bottomRelativeLayout.getLayoutParams().height + holder.pager.getLayoutParams().height;
        } else if (holder.text != null && holder.priceInfoLinearLayout != null && holder.actionsRelativeLayout != null) {
            height = holder.text.getLayoutParams().height + holder.priceInfoLinearLayout.getLayoutParams().height + holder.actionsRelativeLayout.getLayoutParams().height;
        }
        params.height = height;

        holder.overlay.setLayoutParams(params);

        // Both branches set all three states, so a recycled holder never keeps the sold-out look
        // of a previous product.
        if (!product.isAvailable()) {
            holder.epuiseLabel.setVisibility(View.VISIBLE);
            holder.overlay.setVisibility(View.VISIBLE);
            holder.expressShoppingButton.setClickable(false);
        } else {
            holder.epuiseLabel.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);
            holder.expressShoppingButton.setClickable(true);
        }

    }

    private void setPagerParams(ViewHolder holder) {
        if (holder.pager != null) {
            // The pager is made square at the capped dimension, e.g. 522 × 522 px in the
            // two-column example.
            holder.pager.getLayoutParams().width = dimension;
            holder.pager.getLayoutParams().height = dimension;
        }
    }

    private void initPriceView(ViewHolder holder, Product product) {
        // ORing in the strike-through flag is idempotent, so binding the same holder again does
        // not change it.
        holder.publicPriceTextView.setPaintFlags(holder.publicPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.publicPriceTextView.setText(String.format(mContext.getString(R.string.price_title), product.getPublicPrice()));
        holder.priceTextView.setText(String.format(mContext.getString(R.string.price_title), product.getPrice()));
        // A discount of zero or less clears the text, so a recycled holder does not show an old
        // percentage.
        if (holder.discountTextView != null && product.getDiscount() > 0) {
            holder.discountTextView.setText(String.format(mContext.getString(R.string.percentage_title), product.getDiscount()));
        } else if (holder.discountTextView != null) {
            holder.discountTextView.setText("");
        }

        // The struck-through public price shows only when it is higher than the price; for
        // example, 30 against 25 shows it, while 25 against 25 hides it.
        if (product.getPublicPrice() <= product.getPrice()) {
            holder.publicPriceTextView.setVisibility(View.GONE);
        } else {
            holder.publicPriceTextView.setVisibility(View.VISIBLE);
        }
    }

    private void setProductImages(ViewHolder holder, Product product) {
        // At most the first three pictures are used; 5 pictures give indexes 0, 1 and 2, while 1
        // or 2 pictures are used as the product's own list.
        if (product.getPictures().size() > 0) {
            List<String> pictures = new ArrayList<>();
            if (product.getPictures().size() > 2) {
                pictures.add(product.getPictures().get(0));
                pictures.add(product.getPictures().get(1));
                pictures.add(product.getPictures().get(2));
            } else {
                pictures = product.getPictures();
            }

            // Grid cells page through the pictures with one bullet per picture, and the first
            // bullet starts selected.
            if (holder.pager != null && holder.bulletPoint != null) {
                ArrayList<ImageView> circleImages = ImagePagerUtils.setBullets(mContext, holder.bulletPoint, pictures.size());
                ImagePagerUtils.selectBulletPoint(0, circleImages);
                holder.pager.setVisibility(View.VISIBLE);
                // indexOf gives the position of the first product in the list equal to this one.
                holder.pager.setAdapter(new ProductListImagePagerAdapter(mContext, pictures, product, dimension, mProducts.indexOf(product)));
                // Old listeners are cleared first, so a recycled pager does not collect one
                // listener per bind.
                holder.pager.clearOnPageChangeListeners();
                holder.pager.addOnPageChangeListener(new OnImageChangedListener(circleImages, null));
            } else if (holder.imageView != null) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A target height of 0 lets Picasso scale the height to keep the image's aspect
                // ratio at the given width.
                Picasso.get()
                        .load(pictures.get(0))
                        .resize(dimension, 0)
                        .placeholder(R.drawable.bg_default_cell)
                        .into(holder.imageView);
            }
        } else if (holder.pager != null) {
            // A product with no pictures hides the pager.
            holder.pager.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private Product mProduct;
        @Nullable
        @BindView(R.id.img)
        ImageView imageView;
        @Nullable
        @BindView(R.id.pager)
        ViewPager pager;
        @BindView(R.id.titleCat)
        TextView text;
        @BindView(R.id.titlePrixBarre)
        TextView publicPriceTextView;
        @BindView(R.id.titlePrix)
        TextView priceTextView;
        @Nullable
        @BindView(R.id.titlePrixReduction)
        TextView discountTextView;
        @BindView(R.id.achatExpressButton)
        ImageButton expressShoppingButton;
        @Nullable
        @BindView(R.id.bulletPoint)
        LinearLayout bulletPoint;
        @BindView(R.id.overlay)
        View overlay;
        @BindView(R.id.epuiseLabel)
        TextView epuiseLabel;
        @Nullable
        @BindView(R.id.bottomRL)
        RelativeLayout bottomRelativeLayout;
        @Nullable
        @BindView(R.id.RightLL)
        LinearLayout priceInfoLinearLayout;
        @Nullable
        @BindView(R.id.RL)
        RelativeLayout actionsRelativeLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Optional
        @OnTouch(R.id.pager)
        public boolean onTouchPager(View v) {

            // Asking the parent not to intercept keeps the enclosing list from taking over swipes
            // that start on the pager. Returning false leaves the event unconsumed, so the pager
            // still handles it.
            v.getParent().requestDisallowInterceptTouchEvent(true);

            return false;
        }

        @Optional
        @OnClick(R.id.parentpager)
        public void openProductDetails() {
            ((ProductListAct) mContext).onItemClicked(mProduct);
        }

        public void bindContext(Context context) {
            mContext = context;
        }

        public void bindProduct(Product product) {
            mProduct = product;
        }
    }
}
