/*
 * Lists the signed-in user's orders in a RecyclerView. Each onResume logs the screen name and
 * fetches the orders again through ApiManager, showing the loading indicator until the reply
 * arrives. An empty list shows a toast and closes the screen, and a failed call shows the general
 * error. The cart menu item opens the payment funnel and home goes back.
 */
package com.garvezo.android.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.OrderListAdapter;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.model.apiv1.OrderListData;
import com.garvezo.domain.response.OrderListLoadingResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderListActivity extends SubstituteBaseActivity {

    @BindView(R.id.orders_recycler_view)
    RecyclerView ordersRecyclerView;

    @BindView(R.id.main)
    RelativeLayout mainView;

    @BindView(R.id.loading_indicator_wrapper)
    View loadingIndicatorWrapper;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private OrderListData orders;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    protected int getTopLayoutId() {
        return R.id.main;
    }

    @Override
    public void logScreenName() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockOrientation();

        //Toolbar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsSender.Companion.getInstance(this)
                .logScreenNameEvent(getScreenName());
        getOrders();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cart_menu_item:
                Navigator.navigateToPaymentFunnel(this, false);
                return true;
            case android.R.id.home:
                // Home acts like the back button here rather than calling finish.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showProgress(boolean show) {
        ordersRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        // The base class progress handling runs too, before the local wrapper and indicator are
        // toggled.
        super.showProgress(show);
        if (loadingIndicatorWrapper == null)
            return;
        loadingIndicatorWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        if (loadingIndicator == null)
            return;
        if (show) {
            loadingIndicator.startAnim();
        } else {
            loadingIndicator.stopAnim();
        }
    }

    private void getOrders() {
        showProgress(true);
        ApiManager.call(this, R.string.screen_type).getOrders(new Callback<OrderListLoadingResponse>() {
            @Override
            public void success(OrderListLoadingResponse data, Response response) {
                if (data != null) {
                    ApiManager.parseResponse(data);
                    orders = data.getOrderListData();
                    // A non-null body hands off to displayOrders, which hides the progress itself.
                    displayOrders();
                } else {
                    showProgress(false);
                }
            }

            @Override
            public void failure(RetrofitError e) {
                showProgress(false);
                // Inside the anonymous callback this is the callback, so getActivity supplies the
                // activity for the error dialog or message.
                Tools.showErreurGeneral(getActivity());
            }
        });
    }

    private void displayOrders() {

        showProgress(false);
        // A null order list leaves the screen with the progress hidden and nothing else shown.
        if (orders != null) {
            if (orders.getaOrders().isEmpty()) {
                // A duration of 0 is the short toast length; the screen closes right after, as
                // there is nothing to show.
                Toast.makeText(
                        this,
                        getString(R.string.acount_commande_erreur), 0).show();
                finish();
            } else {
                invalidateOptionsMenu();
                // A new layout manager and adapter are set on each load, so each resume rebuilds
                // the list from the fetched data.
                ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                ordersRecyclerView.setAdapter(new OrderListAdapter(orders));
            }
        }
    }

    private Activity getActivity() {
        return this;
    }
}
