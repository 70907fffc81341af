/*
 * Loads one category's products and shows them in a RecyclerView as a grid or a list, with an
 * optional size filter and scroll-driven analytics. create reads a PlpModel from the intent
 * extras, sets the title and category id, and calls loadProducts, whose subscriber hands each
 * response to updateView. updateView stores the sale, category, size families and full product
 * list, then builds the adapter. filterProducts rebuilds productsBySize from chosen sizes, and
 * setAdapter(int) prefers that filtered list when it is non-empty. Every setAdapter call replaces
 * the layout manager, adapter and scroll listener.
 */
package com.garvezo.android.ui.presenter;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.FamilyListAdapter;
import com.garvezo.android.common.adapters.ProductListAdapter;
import com.garvezo.android.common.view.IProductListView;
import com.garvezo.android.common.widget.DividerItemDecoration;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.services.Event;
import com.garvezo.android.ui.activities.BaseActivity;
import com.garvezo.android.ui.activities.ProductListAct;
import com.garvezo.android.ui.product.list.PlpModel;
import com.garvezo.android.utils.AdjustCriteoEvent;
import com.garvezo.android.utils.BreadCrumb;
import com.garvezo.android.utils.ListType;
import com.garvezo.android.utils.Logger;
import com.garvezo.android.utils.OnScrollListener;
import com.garvezo.android.utils.Screen;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.domain.Family;
import com.garvezo.domain.Product;
import com.garvezo.domain.Sale;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.ProductListInteractor;
import com.garvezo.domain.response.ProductListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Deprecated
public class ProductListPresenter extends BasePresenter<IProductListView> {

    private BehaviorSubject<Pair<String, List<Bundle>>> actualVisibleElementsObservable = BehaviorSubject.create();
    private Sale mSale;
    private Sale.Category mCategory;
    private FamilyListAdapter mFamilyListAdapter;
    private boolean isFilterMenuItemEnabled;
    private boolean isViewTypeMenuItemEnabled;
    /**
     * Filtered subset of mProducts; while empty, the full list is shown.
     */
    private List<Product> productsBySize;
    /**
     * Created empty and returned as-is by getSelectedSizes, so callers share and may fill this
     * same map.
     */
    private Map<String, List<String>> selectedSizes;
    public List<Product> mProducts;
    ProductListInteractor productListInteractor;
    OnScrollListener onScrollListener;
    private PlpModel model;

    @Inject
    ProductListPresenter(ProductListInteractor productListInteractor) {
        this.productListInteractor = productListInteractor;
        this.productsBySize = new ArrayList<>();
        this.selectedSizes = new HashMap<String, List<String>>();
    }

    @Override
    public void create() {
        view.showProgress(true);
        view.showErrorConnection(false);
        // The view's context must be a BaseActivity here, or the cast throws.
        new Event(((BaseActivity) getView().getContext()).getFirebase());

        Bundle bundle = view.getIntent().getExtras();
        // Without extras, nothing is loaded and the progress indicator shown above stays visible.
        if (bundle != null) {
            // The model is also read later by getScrollListener to build the analytics breadcrumb.
            model = bundle.getParcelable("PLP_MODEL_KEY");
            setActionBarTitle(model.getCategoryName());
            productListInteractor.setCategoryId(model.getCategoryId());
            loadProducts();
        }
    }

    private Observable<Pair<String, List<Bundle>>> getActualVisibleElementsObservable() {
        return this.actualVisibleElementsObservable.cache();
    }

    public void loadProducts() {
        addSubscription(productListInteractor.execute(new DefaultSubscriber<ProductListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ProductListResponse productListResponse) {
                // Drops responses arriving after unsubscription or after the view is gone.
                if (isUnsubscribed() || view == null)
                    return;

                view.showProgress(false);
                view.showErrorConnection(false);
                // A null response only hides the progress and error states; no products are shown.
                if (productListResponse != null) {
                    adjustCriteoTrackProducts(productListResponse.getProducts());
                    updateView(productListResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only network failures show the connection error; other errors just hide
                // progress.
                if (view == null) return;

                view.showProgress(false);
                if (e instanceof NetworkConnectionException) {
                    view.showErrorConnection(true);
                }
            }
        }));
    }

    private void adjustCriteoTrackProducts(List<Product> productList) {
        AdjustCriteoEvent.ctProductListeningEvent(productList);
    }

    private void updateView(ProductListResponse response) {
        this.mSale = response.getSale();
        this.mCategory = response.getCategory();
        this.mFamilyListAdapter = new FamilyListAdapter(response.getSizeFamilies(), this);
        this.isFilterMenuItemEnabled = enableFilterMenuItem(response.getSizeFamilies());
        this.isViewTypeMenuItemEnabled = true;
        this.mProducts = response.getProducts();
        // A divider is added once per response here; setAdapter itself adds none, so view switches
        // reuse this decoration.
        view.getRecyclerView().addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(view.getContext(), R.drawable.default_line_divider), 4));
        this.setAdapter(view.getViewType());
        view.invalidateOptionsMenu();
    }

    public void setAdapter(int viewType) {
        // An active size filter wins over the full list whenever the view type changes.
        if (this.productsBySize != null && this.productsBySize.size() > 0) {
            this.setAdapter(viewType, this.productsBySize);
        } else {
            this.setAdapter(viewType, this.mProducts);
        }
    }

    public void setAdapter(int viewType, List<Product> products) {
        ProductListAdapter productListAdapter;
        int spanCount;
        boolean grid;

        // Example spans: grid on a tablet gives 4 columns, on a phone 2; list gives 1; any other
        // view type gives 0.
        if (viewType == ProductListAct.GRID_VIEW_TYPE) {
            spanCount = Tools.isTablet(view.getContext()) ? 4 : 2;
            grid = true;
        } else if (viewType == ProductListAct.LIST_VIEW_TYPE) {
            spanCount = 1;
            grid = false;
        } else {
            spanCount = 0;
            grid = false;
        }

        productListAdapter = new ProductListAdapter((ProductListAct) view.getContext(), getSale(), getCategory(), products, spanCount, grid, view.getScreenName());
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
        Logger.Companion.d(view.getScreenName());
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productListAdapter);
        // The previous listener is removed first so scroll analytics are not reported twice after
        // a rebuild.
        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        // With no products, no scroll listener is attached.
        if (products != null) {
            recyclerView.addOnScrollListener(getScrollListener());
        }
    }

    private OnScrollListener getScrollListener() {
        // The callback must return a value, hence the null after logging the visible elements.
        onScrollListener = new OnScrollListener(ListType.PRODUCTS, elements -> {
            logViewListEvent(elements);
            return null;
        });
        // Breadcrumb is the activity's breadcrumb name followed directly by the category name, so
        // model must already be set by create.
        onScrollListener.breadCrumb = BreadCrumb.Companion.getName(((ProductListAct) view.getContext()).getComponentName()) + model.getCategoryName();
        return onScrollListener;
    }

    public void filterProducts(Map<String ,List<String>> selectedSizes) {
        // Cleared first so each call replaces the previous filter; an empty map leaves it empty
        // and the full list returns.
        this.productsBySize.clear();

        for (Map.Entry<String, List<String>> entry : selectedSizes.entrySet()) {
            this.addProductsBySize(entry.getKey(), entry.getValue());
        }

        // When no product matches the chosen sizes, setAdapter(int) falls back to the full product
        // list.
        if (this.productsBySize == null || this.productsBySize.size() == 0) {
            this.setAdapter(view.getViewType());
        } else {
            this.setAdapter(view.getViewType(), this.productsBySize);
        }
    }

    public boolean isFilterMenuItemEnabled() {
        return this.isFilterMenuItemEnabled;
    }
    public boolean isViewTypeMenuItemEnabled() {
        return this.isViewTypeMenuItemEnabled;
    }
    public Sale.Category getCategory() {
        return this.mCategory;
    }
    public FamilyListAdapter getFamilyListAdapter() {
        return this.mFamilyListAdapter;
    }
    public Map<String, List<String>> getSelectedSizes() {
        return this.selectedSizes;
    }
    public Sale getSale() {
        return this.mSale;
    }

    private boolean enableFilterMenuItem(List<Family> families) {
        // Examples: null or empty gives false; one family with one size gives false; one family
        // with two sizes gives true; two or more families give true whatever their sizes.
        return families != null && families.size() != 0
                && (families.size() != 1 || families.get(0).getSizes().size() >= 2);
    }

    private void setActionBarTitle(String actionBarTitle) {
        // A null or empty name leaves the current action-bar title unchanged.
        if (actionBarTitle == null || actionBarTitle.length() <= 0) return;
        view.setActionBarTitle(actionBarTitle);
    }

    /**
     * A product is kept when it has the given size in stock (count above 0) and its family name
     * equals sizeFamily; products already kept are skipped, and mProducts must already be loaded.
     */
    private void addProductsBySize(String sizeFamily, List<String> inSizes) {
        if (inSizes != null) {
            for (String size : inSizes) {
                for (Product product : mProducts) {
                    List<Product.Item> items = product.getAvailableItems();
                    // The probe item sets only the size, so the match depends on how Product.Item
                    // defines equality.
                    Product.Item item = new Product.Item(null, -1, size);
                    if (items.contains(item)) {
                        int indexOfItem = items.indexOf(item);
                        int availabilityCount = items.get(indexOfItem).getCount();
                        if (availabilityCount > 0 && !this.productsBySize.contains(product) && product.getFamily().getName().equals(sizeFamily)) {
                            this.productsBySize.add(product);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the currently visible list elements to analytics under the products screen.
     */
    private void logViewListEvent(Pair<String, ? extends List<Bundle>> elements) {
        AnalyticsSender analyticsSender = AnalyticsSender.Companion.getInstance(view.getContext());
        analyticsSender.logViewListEvent(elements, Screen.PRODUCTS);
    }
}
