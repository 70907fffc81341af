/*
 * Base of the app's screens. onCreate sets the layout that the subclass names, binds its views
 * with ButterKnife and installs the toolbar as the action bar when there is one. Subclasses
 * register presenters and, if they choose, an event-bus subscription, and onDestroy undoes these:
 * it unregisters from the bus, destroys each presenter once, and unbinds the views. The Dagger
 * component is built on first request, and the status bar colour that was shown before the first
 * change is kept so that it can be put back.
 */
package com.garvezo.android.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvezo.android.App;
import com.garvezo.android.common.view.IBaseView;
import com.garvezo.android.di.component.ActivityComponent;
import com.garvezo.android.di.component.DaggerActivityComponent;
import com.garvezo.android.di.module.ActivityModule;
import com.garvezo.android.services.AnalyticsSender;
import com.garvezo.android.ui.presentation.common.views.LoadingIndicator;
import com.garvezo.android.ui.presenter.BasePresenter;
import com.garvezo.android.ui.rgpd.RgpdBaseActivity;
import com.garvezo.android.utils.BZCBatchConfig;
import com.garvezo.android.utils.BreadCrumb;
import com.garvezo.android.utils.ViewUtils;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the layout the subclass names, binds its views, and gives the
 * IBaseView helpers (progress, messages, action bar) plus the activity-scoped Dagger component.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * Set by every BaseActivity's onCreate from the screen size.
     */
    public static boolean isTablet;

    /**
     * Filled by a members injector such as BaseActivity_MembersInjector; it stays null until that
     * injection has run.
     */
    @Inject
    SharedPreferences preferences;

    /**
     * May stay null; onCreate makes it the support action bar only when it is set.
     */
    @Nullable
    Toolbar toolbar;

    /**
     * Both loading views may be absent, which is why showProgress checks each one for null.
     */
    View loadingIndicatorWrapper;

    LoadingIndicator loadingIndicator;

    private FirebaseAnalytics firebase;

    /**
     * A deep link kept until the consent question has been answered.
     */
    private Uri deeplink;

    /**
     * Built on the first getActivityComponent call and reused afterwards.
     */
    private ActivityComponent activityComponent;

    private Unbinder unbinder;

    /**
     * Null until the first updateStatusBarColor call; it then holds the colour shown before that
     * call.
     */
    private Integer originalStatusBarColor;

    /**
     * Presenters that onDestroy will destroy; registerPresenter keeps the entries free of
     * duplicates.
     */
    private final List<BasePresenter<?>> presenters = new ArrayList<>();

    /**
     * The layout set as content in onCreate.
     */
    protected abstract int getLayoutRes();

    /**
     * The view that snack bars are shown in.
     */
    protected abstract int getTopLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = Tools.isTablet(this);
        firebase = App.get(this).getFirebaseService();
        // The content view must be set before ButterKnife.bind, so the views to bind exist; the
        // toolbar is looked at only after binding.
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, because registerEventBus is optional for subclasses.
        if (getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }
        // Destroys each presenter, then clears the list so that a second pass would not destroy
        // them again.
        for (BasePresenter<?> presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
        // unbinder is set to null after unbinding, so a repeated call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void logScreenName() {
        AnalyticsSender.Companion.getInstance(this).logScreenNameEvent(getScreenName());
    }

    public String getScreenName() {
        return BreadCrumb.Companion.getName(getComponentName());
    }

    public ActivityComponent getActivityComponent() {
        // The first call builds the component from the application component and an ActivityModule
        // for this activity; later calls return that same instance.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(App.get(this).getApplicationComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    protected void registerPresenter(BasePresenter<?> presenter) {
        // contains uses equals, so registering the same presenter twice leaves one entry and
        // destroy is called on it once.
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    protected void registerEventBus() {
        if (!getEventBus().isRegistered(this)) {
            getEventBus().register(this);
        }
    }

    /**
     * Phones stay in portrait; tablets keep the orientation they are in.
     */
    protected void lockOrientation() {
        // Same rule as the class's comment: on a tablet the current orientation is locked, on a
        // phone portrait is forced.
        setRequestedOrientation(Tools.isTablet(this)
                ? ActivityInfo.SCREEN_ORIENTATION_LOCKED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void displayActionBarHomeButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public boolean isLogged() {
        return BZCPrefsManager.Companion.isLogged();
    }

    public boolean isAlreadyAsked() {
        return RgpdBaseActivity.Companion.getPerfIsAlreadyAsked();
    }

    public boolean isAlreadyChecked() {
        return RgpdBaseActivity.Companion.getPerfIsAlreadyChecked();
    }

    /**
     * Shows the in-app message that was held back while the screen was busy.
     */
    public void startShowingMessage(Context context) {
        new BZCBatchConfig().startShowingBatchMessage(context);
    }

    /**
     * Tablets show some screens as a window over the previous one.
     */
    protected boolean shouldBeFloatingWindow() {
        return Tools.isTablet(this);
    }

    /**
     * Sizes the window to the given width and places it with the given gravity, dimming what is
     * behind it by dimAmount.
     */
    protected void setupFloatingWindow(@DimenRes int widthRes, int gravity, float dimAmount) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from a dimension resource converted to whole pixels; the flag added
        // below makes dimAmount take effect.
        params.width = getResources().getDimensionPixelSize(widthRes);
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected boolean shouldBeExpandedBottomSheet() {
        return Tools.isTablet(this);
    }

    public void updateStatusBarColor(String color) {
        // Only the first call saves the colour, so a later call cannot overwrite it with a custom
        // one: after "#FF0000" and then "#00FF00", the saved value is still the colour from before
        // the red.
        if (originalStatusBarColor == null) {
            originalStatusBarColor = getWindow().getStatusBarColor();
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public void setOriginalStatusBarColor() {
        // Does nothing if the colour was never changed.
        if (originalStatusBarColor != null) {
            getWindow().setStatusBarColor(originalStatusBarColor);
        }
    }

    public String getActionBarTitle() {
        CharSequence title = getTitle();
        // Returns an empty string instead of null when there is no title.
        return title != null ? title.toString() : "";
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    public FirebaseAnalytics getFirebase() {
        return firebase;
    }

    public Uri getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(Uri deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public void displaySnackBar(int resId) {
        displaySnackBar(getString(resId));
    }

    @Override
    public void displaySnackBar(String msg) {
        Snackbar.make(getRootView(), msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The top view of the layout, or the content view when the layout lacks it.
     */
    public View getRootView() {
        // Falls back to the window's content view when the layout has no view with the top-layout
        // id, so the snack bar always has a parent.
        View root = findViewById(getTopLayoutId());
        return root != null ? root : findViewById(android.R.id.content);
    }

    @Override
    public void showProgress(boolean show) {
        // Toggles visibility and the animation separately, and skips whichever view is missing.
        if (loadingIndicatorWrapper != null) {
            loadingIndicatorWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (loadingIndicator != null) {
            if (show) {
                loadingIndicator.startAnim();
            } else {
                loadingIndicator.stopAnim();
            }
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setActionBarTitle(int resId) {
        setTitle(resId);
    }

    @Override
    public void setActionBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Forgets the session and the stored password, so the next start does not sign in again.
     */
    @Override
    public void clearSessionInfo() {
        // Both values are overwritten with empty strings, and the token is cleared.
        BZCPrefsManager.Companion.storeSessionId("");
        BZCPrefsManager.Companion.storePassword("");
        BZCPrefsManager.Companion.clearAwtToken();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public EventBus getEventBus() {
        // The process-wide default bus, the same one that registerEventBus and onDestroy use.
        return EventBus.getDefault();
    }
}
