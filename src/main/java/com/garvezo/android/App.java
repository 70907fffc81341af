package com.garvezo.android;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.FacebookSdk;
import com.garvezo.android.app.BZCExceptionHandler;
import com.garvezo.android.di.component.ApplicationComponent;
import com.garvezo.android.di.component.DaggerApplicationComponent;
import com.garvezo.android.di.module.ApplicationModule;
import com.garvezo.android.services.LifeCycleObservers;
import com.garvezo.android.ui.rgpd.RgpdBaseActivity;
import com.garvezo.android.ui.rgpd.RgpdRules;
import com.garvezo.android.utils.BZCBatchConfig;
import com.garvezo.android.utils.CartUtils_;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.data.locale.BZCPreferences;
import com.garvezo.data.network.graphql.BZCApolloClient;
import com.garvezo.data.network.ws.BZCRetrofitClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

/**
 * The application: sets up preferences, the network clients and the local store, and starts the
 * analytics and messaging SDKs that the stored consent allows.
 */
public class App extends Application {

    /**
     * No Adjust app token ships with the sources; the SDK refuses this placeholder and sends nothing.
     */
    private static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_TOKEN";

    /**
     * Screen metrics, set in onCreate.
     */
    public static DisplayMetrics displayMetrics;

    private ApplicationComponent applicationComponent;

    /**
     * Null while the performance consent is not given.
     */
    private FirebaseAnalytics firebaseService;

    private boolean batchConfigured;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        displayMetrics = getResources().getDisplayMetrics();

        BZCPreferences.Companion.setConfig(this);
        // Both clients read their URL from BZCUrlManager when they are built.
        BZCApolloClient.config();
        BZCRetrofitClient.config(this);
        Realm.init(this);
        CartUtils_.createNotificationChannels(this);
        new LifeCycleObservers(this);
        FacebookSdk.sdkInitialize(this);
        Thread.setDefaultUncaughtExceptionHandler(
                new BZCExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler()));

        RgpdBaseActivity.Companion.is6monthAwayFromRgpdConsent();
        if (RgpdBaseActivity.isMarketSdkEnabled()) {
            initializeAdjust();
        }
        RgpdRules.Companion.initSDKs(this);
    }

    /**
     * Built on first use, and again after clearComponent(), so that a changed URL reaches the
     * new graph.
     */
    public synchronized ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return applicationComponent;
    }

    public synchronized void clearComponent() {
        applicationComponent = null;
    }

    public FirebaseAnalytics getFirebaseService() {
        return firebaseService;
    }

    /**
     * Starts or stops the performance SDKs (analytics and crash reports).
     */
    public void initPerfSdk(boolean enabled) {
        firebaseService = enabled ? FirebaseAnalytics.getInstance(this) : null;
        if (enabled) {
            Crashlytics.Companion.init();
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        }
    }

    public void initBatch() {
        BZCBatchConfig batchConfig = new BZCBatchConfig();
        if (!batchConfigured) {
            batchConfig.config(this);
            batchConfigured = true;
        }
        batchConfig.optIn(this);
    }

    public void disableBatch() {
        new BZCBatchConfig().optOut(this);
    }

    public void initializeAdjust() {
        AdjustConfig config = new AdjustConfig(this, ADJUST_APP_TOKEN,
                BuildConfig.DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
        new BZCBatchConfig().setAdjustAttribution(config);
        Adjust.onCreate(config);
    }
}
