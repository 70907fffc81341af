/*
 * Shows the user's notification settings as a checklist and saves changes. onCreate places a
 * WaitView over the main layout, shows it and requests the list; a successful load fills the
 * notifications field and builds the adapter, while a failed load closes the screen. Pressing the
 * submit view reads the checked states from the adapter, turns them into a request map and a list
 * of analytics bundles, and posts the map. Only a successful post logs those bundles and closes
 * the screen; a failed post just hides the spinner. showProgress swaps the spinner and the bottom
 * form bar, so only one of them is visible at a time.
 */
package com.garvezo.android.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.NotificationsAdapter;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.ui.product.list.SubstituteBaseActivity;
import com.garvezo.android.utils.NotificationsUtils;
import com.garvezo.android.utils.old.WaitView;
import com.garvezo.data.net.ApiManager;
import com.garvezo.domain.model.apiv1.Notification;
import com.garvezo.domain.response.NotificationLoadingResponse;
import com.garvezo.domain.response.NotificationUpdateResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationsActivity extends SubstituteBaseActivity {

    @BindView(R.id.list_notification)
    RecyclerView notificationsRecyclerView;
    @BindView(R.id.toolbar_content)
    Toolbar mToolbar;

    private NotificationsAdapter adapter;

    /**
     * Set from the load response. The adapter reads it, and saveModifications pairs it with the
     * adapter's checked-status array.
     */
    private List<Notification> notifications;
    private View loadingView;

    private Context mContext;
    /**
     * Starts as an empty list and is replaced on each save before the post, so the success
     * callback logs the bundles from that same save.
     */
    private List<Bundle> events = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lockOrientation();
        mContext = this;
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.main_content_rl);
        // The loading view must be created and added before showProgress(true), which sets its
        // visibility.
        loadingView = new WaitView(this, getString(R.string.contact_envoi_cour));
        mRelativeLayout.addView(loadingView);
        showProgress(true);
        getNotifications();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notifications;
    }

    @Override
    public void logScreenName() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the options menu is rebuilt and the screen name is logged again.
        this.invalidateOptionsMenu();
        AnalyticsSender.Companion.getInstance(this).logScreenNameEvent(getScreenName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The cart item opens the payment funnel without finishing this screen; other ids fall
            // through to the superclass.
            case R.id.cart_menu_item:
                Navigator.navigateToPaymentFunnel(this, false);

                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.valid_form)
    public void saveModifications() {
        int[] checkedStatus = adapter.getCheckedStatus();
        // Showing the spinner also hides the submit bar, so it cannot be pressed again while the
        // post is running.
        showProgress(true);
        Map<String, Integer> request = NotificationsUtils.constructMap(notifications, checkedStatus);
        events =  NotificationsUtils.extract(notifications, checkedStatus);
        postNotificationList(request);
    }

    private void postNotificationList(Map<String, Integer> request) {
        ApiManager.call(this, R.string.screen_type).updateNotification(request, new Callback<NotificationUpdateResponse>() {
            @Override
            public void success(NotificationUpdateResponse notificationUpdateResponse, Response response) {
                // On success the response is parsed, the saved choices are logged and the screen
                // closes. A failure keeps the screen open with the user's choices unchanged in the
                // adapter.
                ApiManager.parseResponse(notificationUpdateResponse);
                AnalyticsSender.Companion.getInstance(NotificationsActivity.this).logEnableNotificationEvent(events);
                showProgress(false);
                finish();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showProgress(false);
            }
        });
    }

    private void getNotifications() {
        ApiManager.call(this, R.string.screen_type).getNotifications(new Callback<NotificationLoadingResponse>() {
            @Override
            public void success(NotificationLoadingResponse notificationLoadingResponse, Response response) {
                // A null body sets no adapter.
                if (notificationLoadingResponse != null) {
                    ApiManager.parseResponse(notificationLoadingResponse);
                    // The menu is invalidated once data arrives, then the list is built and the
                    // spinner hidden.
                    notifications = notificationLoadingResponse.getNotifications();
                    invalidateOptionsMenu();
                    addAdapter();
                    showProgress(false);
                } else {
                    showProgress(false);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showProgress(false);
                // A failed load closes the screen instead of showing an empty list.
                finish();
            }
        });
    }


    private void addAdapter() {
        // Each call creates a new layout manager and a new adapter over the current notifications
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        notificationsRecyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationsAdapter(notifications);
        notificationsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getTopLayoutId() {
        return R.id.main_content_rl;
    }

    @Override
    public void showProgress(boolean show) {
        // The two views always take opposite visibility: show=true makes the spinner VISIBLE and
        // form_valid_bas GONE, and show=false does the reverse.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.form_valid_bas).setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
