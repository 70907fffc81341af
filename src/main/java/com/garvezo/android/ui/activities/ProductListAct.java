/*
 * Shows a sale's products in a grid or list, with an express checkout overlay and an out-of-stock
 * alert flow. Loading, adapters, filtering and sale data belong to ProductListPresenter, which
 * gets this activity as its view and calls back through getRecyclerView and getViewType. The
 * display mode is kept in shared preferences under EXTRA_VIEW_TYPE, and grid is the default; the
 * menu toggles it and hands the new mode to the presenter. The static
 * isExpressShoppingFragmentDisplayed flag is set by onExpressCheckoutAdded and
 * onExpressCheckoutRemoved. While it is set, item clicks are ignored, back closes the overlay, and
 * touches outside the fragment close it.
 */
package com.garvezo.android.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvezo.android.R;
import com.garvezo.android.common.event.MessagePromptingEvent;
import com.garvezo.android.common.view.IProductListView;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutFragment;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutFragmentKt;
import com.garvezo.android.ui.presentation.expressCheckout.ExpressCheckoutListener;
import com.garvezo.android.ui.presenter.ProductListPresenter;
import com.garvezo.android.utils.BreadCrumb;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.Product;
import com.garvezo.domain.response.AlertAvailabilityResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Global view of products
 * This activity can display products in two mode :
 * - 1) GRID_VIEW_TYPE
 * - 2) LIST_VIEW_TYPE
 */

@Deprecated
public class ProductListAct extends BaseActivity implements IProductListView, ExpressCheckoutListener {

	@BindView(com.facebook.R.id.content) LinearLayout content;
	@BindView(R.id.gridview) RecyclerView recyclerView;
	/**
	 * Assigned by ProductListAct_MembersInjector when getActivityComponent().inject(this) runs in
	 * onCreate.
	 */
	@Inject public ProductListPresenter mProductListPresenter;
	@BindView(R.id.expressCheckoutWrapper) ViewGroup expressCheckoutWrapper;
	@BindView(R.id.globalContainer) FrameLayout globalContainer;
	@BindView(R.id.errorConnection) FrameLayout errorConnection;
	/**
	 * The layout may lack this button, so the binding uses an optional lookup and leaves it null;
	 * showErrorConnection checks for null before each use.
	 */
	@Nullable @BindView(R.id.retry_connection) Button retryConnection;

	/**
	 * Key of the stored display mode in preferences; 1 means grid and 2 means list, and
	 * onPrepareOptionsMenu and changeDisplayMode treat any value other than GRID_VIEW_TYPE as
	 * list.
	 */
	public static String EXTRA_VIEW_TYPE = "com.garvezo.android.extra.EXTRA_VIEW_TYPE";
	public static int GRID_VIEW_TYPE = 1;
	public static int LIST_VIEW_TYPE = 2;
	/**
	 * Labels sent to analytics by changeDisplayMode to say which mode the user switched to.
	 */
	private static final String OPTION_GRID_DISPLAY = "mozaique";
	private static final String OPTION_LIST_DISPLAY = "liste";

	/**
	 * Static, so it is shared by every instance of this activity; it gates onItemClicked and
	 * onBackPressed.
	 */
	public static boolean isExpressShoppingFragmentDisplayed = false;
	/**
	 * Analytics context for the filter and display-mode events, rebuilt in each onStart.
	 */
	private String breadCrumb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes first so the presenter and preferences are set before anything below
		// uses them.
		getActivityComponent().inject(this);
		super.onCreate(savedInstanceState);

		lockOrientation();
		displayActionBarHomeButton();

		// The view is attached before create, so the presenter already has its view when create
		// runs.
		mProductListPresenter.setView(this);
		mProductListPresenter.create();

		// EventBus throws if the same subscriber registers twice, so registration is skipped when
		// it is already registered.
		if (!getEventBus().isRegistered(this))
			getEventBus().register(this);

		// globalContainer is visible only while express checkout is shown (see
		// onExpressCheckoutAdded). A touch outside the fragment closes it, and the touch is turned
		// into ACTION_CANCEL and consumed so views underneath don't react. Any other touch returns
		// false and passes through.
		globalContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ExpressCheckoutFragment expressCheckoutFragment = findExpressCheckoutFragment();

				boolean expressCheckoutFragmentDisplayed = expressCheckoutFragment != null && expressCheckoutFragment.isVisible();

				if (expressCheckoutFragmentDisplayed && !(expressCheckoutFragment.isEventInside(event))) {
					expressCheckoutFragment.remove();

					if (event != null)
						event.setAction(MotionEvent.ACTION_CANCEL);

					return true;
				}

				return false;
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The screen name from BreadCrumb followed by the action bar title; this is computed in
		// onStart so the title is already set.
		breadCrumb = BreadCrumb.Companion.getName(getComponentName()) + getActionBarTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// to recreate menu items
		invalidateOptionsMenu();
	}

	@Override
	public void onDestroy() {
		// The adapter is detached before the presenter is destroyed, so the list holds no
		// reference to it afterwards.
		recyclerView.setAdapter(null);
		super.onDestroy();
		mProductListPresenter.destroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_products, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem cartItem = menu.findItem(R.id.cart_menu_item);
		MenuItem filterItem = menu.findItem(R.id.filter_menu_item);
		MenuItem viewTypeItem = menu.findItem(R.id.view_type_menu_item);

		// The view-type and filter items are shown only when the presenter enables them; otherwise
		// they keep the visibility that menu_products gives them.
		if (mProductListPresenter != null && mProductListPresenter.isViewTypeMenuItemEnabled()) {
			// The title names the mode the user would switch to: a stored grid mode offers the
			// list title, and the reverse.
			viewTypeItem.setVisible(true);
			// to set the good menu item title
			if (preferences.getInt(EXTRA_VIEW_TYPE, GRID_VIEW_TYPE) == GRID_VIEW_TYPE)
				viewTypeItem.setTitle(R.string.list_view_menu_item_title);
			else
				viewTypeItem.setTitle(R.string.grid_view_menu_item_title);
		}

		// filter by size means family
		if (mProductListPresenter != null && mProductListPresenter.isFilterMenuItemEnabled())
			filterItem.setVisible(true);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				// Calls the base back handling directly, skipping this class's override, so Up
				// leaves the screen even while express checkout is open.
				super.onBackPressed();
				return true;
			case R.id.cart_menu_item:
				Navigator.navigateToPaymentFunnel(ProductListAct.this, false);
				return true;
			case R.id.view_type_menu_item:
				changeDisplayMode(item);
				return true;
			case R.id.filter_menu_item:
				AnalyticsSender.Companion.getInstance(this).logChangeFilterProductEvent(breadCrumb);
				chooseSize();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// While express checkout is shown, back only closes it and restores the action bar instead
		// of leaving the screen.
		if(isExpressShoppingFragmentDisplayed) {
			final ExpressCheckoutFragment expressCheckoutFragment = findExpressCheckoutFragment();

			if(expressCheckoutFragment != null)
				expressCheckoutFragment.remove();

			showActionBar();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * To change display mode for grid or list view
	 *
	 * @param menuItem
	 */
	private void changeDisplayMode(MenuItem menuItem) {
		String option;

		if (preferences.getInt(EXTRA_VIEW_TYPE, GRID_VIEW_TYPE) == GRID_VIEW_TYPE) {
			preferences.edit().putInt(ProductListAct.EXTRA_VIEW_TYPE, LIST_VIEW_TYPE).apply();
			menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_module_black_24dp));
			menuItem.setTitle(R.string.grid_view_menu_item_title);
			option = OPTION_LIST_DISPLAY;
		} else {
			preferences.edit().putInt(ProductListAct.EXTRA_VIEW_TYPE, GRID_VIEW_TYPE).apply();
			menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_view_list_black_24dp));
			menuItem.setTitle(R.string.list_view_menu_item_title);
			option = OPTION_GRID_DISPLAY;
		}

		AnalyticsSender.Companion.getInstance(this).logChangeListDisplayEvent(breadCrumb, option);
		mProductListPresenter.setAdapter(preferences.getInt(EXTRA_VIEW_TYPE, GRID_VIEW_TYPE));
	}

	/**
	 * Opens the size filter dialog; the presenter's family adapter fills the list and keeps the
	 * chosen sizes in the presenter's getSelectedSizes collection.
	 */
	private void chooseSize() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent is passed because the dialog supplies the container when the view is set
		// on it.
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_product_size, null);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		RecyclerView sizesRecyclerView = view.findViewById(R.id.sizes_recycler_view);
		sizesRecyclerView.setLayoutManager(linearLayoutManager);
		sizesRecyclerView.setAdapter(mProductListPresenter.getFamilyListAdapter());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// icon in the title bar only for API < 21
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			builder.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_filter_by_size));

		Dialog dialog = buildCustomDialog(builder, view);

		// Tapping outside closes the dialog without applying the selection.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Positive filters by the sizes currently selected. Neutral clears the presenter's own
	 * selection collection in place and filters with it empty, so the cleared state persists the
	 * next time the dialog opens. Negative only dismisses.
	 */
	private Dialog buildCustomDialog(AlertDialog.Builder builder, View view) {
		return builder.setTitle(getString(R.string.filter_menu_item_title))
				.setView(view)
				.setPositiveButton(R.string.filter_dialog_positive_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mProductListPresenter.filterProducts(mProductListPresenter.getSelectedSizes());
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.generic_negative_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setNeutralButton(R.string.filter_dialog_neutral_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mProductListPresenter.getSelectedSizes().clear();
						mProductListPresenter.filterProducts(mProductListPresenter.getSelectedSizes());
						dialog.dismiss();
					}
				})
				.create();
	}

	/**
	 * Nothing happens while express checkout covers the list; an available product opens its
	 * screen, and any other product offers an availability alert.
	 */
	public void onItemClicked(final Product product) {
		if (!isExpressShoppingFragmentDisplayed) {
			if (product.isAvailable()) {
                openProductActivity(product);
			} else {
                displayAvailabilityDialog(product);
			}
		}
	}

    /**
     * Confirming leads to the size picker; cancelling just closes the dialog.
     */
    private void displayAvailabilityDialog(final Product product) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProductListAct.this);
        builder.setTitle(R.string.alert_produit_title);
        builder.setMessage(R.string.alert_produit_des);
        builder.setPositiveButton(R.string.alert_produit_valid, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                chooseSize(dialog, product);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alerte = builder.create();
        alerte.show();
    }

    /**
     * The size rows are built in the order of getAvailableItems, so the tapped index maps straight
     * back to an item. With items S and M, tapping the second row sends M's id. No request is sent
     * when the presenter's sale has no id.
     */
    private void chooseSize(DialogInterface dialog, final Product product) {
        dialog.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(ProductListAct.this);
        builder.setTitle(R.string.alert_produit_valid_title);

        List<String> sizes = new ArrayList<>();
        for(Product.Item i : product.getAvailableItems()) {
            sizes.add(i.getSize());
        }

        builder.setItems(sizes.toArray(new CharSequence[sizes.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               if (mProductListPresenter.getSale().getId() != null) {
                    alertWhenAvailable(product.getAvailableItems().get(which).getId(), product.getGroupId(), mProductListPresenter.getSale().getId());
                }
            }
        });
        AlertDialog choose_size_alert = builder.create();
        choose_size_alert.show();
    }

    /**
     * Shows progress, then asks the API to register an availability alert for the item. A created
     * alert shows a confirmation; a body without it shows a generic error toast. A network failure
     * also shows the toast and hides progress.
     */
    private void alertWhenAvailable(final String itemId, final String productId, String saleCode) {
        showProgress(true);
        ApiManager.call(this, R.string.screen_type).alertWhenAvailable(itemId, productId, saleCode, new Callback<AlertAvailabilityResponse>() {
            @Override
            public void success (AlertAvailabilityResponse availabilityResponse, Response response){
                if (availabilityResponse != null) {
                    ApiManager.parseResponse(availabilityResponse);

                    if (availabilityResponse.isAlertCreated()) {
                        Tools.showError(ProductListAct.this, getString(R.string.product_epuise_confirm_title), getString(R.string.product_epuise_confirm_des));
                    } else {
                        Toast.makeText(ProductListAct.this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
                    }

                    showProgress(false);
                }
            }

            @Override
            public void failure (RetrofitError error){
                Toast.makeText(ProductListAct.this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
                showProgress(false);
            }
        });
    }

    private void openProductActivity(Product product) {
		// Needs the presenter's category and sale to be set; passes the product's group id, not an
		// item id.
		Navigator.navigateToSimpleProduct(getContext(), mProductListPresenter.getCategory().getId(), product.getGroupId(), mProductListPresenter.getSale().getName(), true);
	}

	@Override
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	public int getViewType() {
		// Falls back to grid when no mode has been stored.
		return preferences.getInt(EXTRA_VIEW_TYPE, GRID_VIEW_TYPE);
	}

	@Override
	public void showErrorConnection(boolean showError) {
		// Showing the error wires the retry button to reload through the presenter; hiding it
		// removes the listener again.
		if (showError) {
			errorConnection.setVisibility(View.VISIBLE);

			if (retryConnection != null) {
				retryConnection.setVisibility(View.VISIBLE);
				retryConnection.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mProductListPresenter.loadProducts();
					}
				});
			}

		} else {
			errorConnection.setVisibility(View.GONE);

			if (retryConnection != null) {
				retryConnection.setOnClickListener(null);
				retryConnection.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ProductListAct.this);
		builder.setMessage("Catalogue épuisé");
		builder.setCancelable(true);
		builder.setNegativeButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						ProductListAct.this.finish();
					}
				});
		AlertDialog alerte = builder.create();
		alerte.show();
	}

	@Override
	public String getScreenName() {
		// The base screen name with the sale name appended, so the presenter's sale must be
		// loaded.
		return super.getScreenName().concat(mProductListPresenter.getSale().getName());
	}

	@Nullable
	public ExpressCheckoutFragment findExpressCheckoutFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.expressCheckoutContent);

		// if the fragment doesn't exists anymore
		if(fragment == null)
			return null;

		return (ExpressCheckoutFragment)fragment;
	}

	public void showExpressCheckout(Product product, String category) {
		ExpressCheckoutFragment expressCheckoutFragment = ExpressCheckoutFragmentKt.showExpressCheckoutFragment(this, getSupportFragmentManager(),
				R.id.expressCheckoutContent, product, !isTablet, true);

		// The fragment may be null, and the category is set only when one is returned.
		if(expressCheckoutFragment != null)
			expressCheckoutFragment.setCategoryId(category);
	}

	@Override
	public void onExpressCheckoutRemoved() {
		// Undoes onExpressCheckoutAdded: restores the status bar, clears the dim, and hides
		// globalContainer so its touch listener stops intercepting.
		setOriginalStatusBarColor();
		expressCheckoutWrapper.setBackgroundColor(Color.TRANSPARENT);
		globalContainer.setVisibility(View.GONE);
		isExpressShoppingFragmentDisplayed = false;
	}

	@Override
	public void onExpressCheckoutAdded() {
		// Dims the screen behind the fragment and shows globalContainer, which catches taps
		// outside the fragment.
		updateStatusBarColor("#000000");
		expressCheckoutWrapper.setBackgroundColor(getResources().getColor(R.color.black_overlay));
		globalContainer.setVisibility(View.VISIBLE);
		isExpressShoppingFragmentDisplayed = true;
	}

	@Subscribe
	public void promptMessage(MessagePromptingEvent messagePromptingEvent) {
		displaySnackBar(messagePromptingEvent.getMessage());
	}

	@Override
	public BaseActivity getActivity() {
		return ProductListAct.this;
	}

	@Override
	@Inject
	protected int getLayoutRes() {
		return R.layout.activity_product_list;
	}

	@Override
	protected int getTopLayoutId() {
		return R.id.selected_sale;
	}
}
