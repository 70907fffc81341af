/*
 * Builds one process-wide Retrofit Api over OkHttp 3 with a disk cache, and keeps session and
 * sales data from server responses in default shared preferences. The first call to call creates
 * the manager, whose constructor builds the adapter and sets the static API that call returns.
 * forceUpdate drops the manager so the next call builds a new client, which reuses the same CACHE.
 * A network interceptor adds session, device and screen parameters to each request, reading the
 * session values that parseResponse writes. parseResponse uses the static context set by the
 * constructor, so call must have run first.
 */
package com.garvezo.data.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.domain.response.Response;
import com.google.android.gms.iid.InstanceID;
import com.jakewharton.retrofit.Ok3Client;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit.RestAdapter;

public class ApiManager {

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes. It is read only when a cache is made, so changing it
     * affects only caches made later.
     */
    public static int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024; // 50MiB
    /**
     * Replaced each time a manager is built; between forceUpdate and the next call it still holds
     * the old client.
     */
    private static Api API;
    private static ApiManager API_MANAGER;
    private static Cache CACHE;

    /**
     * Static and overwritten by each new manager; parseResponse and the interceptor both read it.
     */
    private static Context mContext;
    /**
     * A string resource id, turned into text by getString when the interceptor is built.
     */
    private final int screenType;

    //region CONSTRUCTION & INITIALISATION

    private ApiManager(Context application, int screenType) {
        mContext = application;
        this.screenType = screenType;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);

        // The endpoint is read once per manager, so a changed URL takes effect only after
        // forceUpdate and a new call.
        String endpointURL = BZCUrlManager.INSTANCE.apiFluxUrl();

    /*RestAdapter using an OkHttp client with a disk cache*/
        RestAdapter adapter = new RestAdapter.Builder()
                .setClient(new Ok3Client(createOkHttpClient()))
                .setEndpoint(endpointURL)
                .build();

        API = adapter.create(Api.class);
    }

    public static void forceUpdate() {
        // Only the manager reference is cleared, so the next call runs the constructor again.
        API_MANAGER = null;

    }

    public static Api call(Context activity, int screenType) {
        // The context and screenType are used only when a manager is built; later calls ignore
        // both and return the existing API.
        if (API_MANAGER == null)
            API_MANAGER = new ApiManager(activity, screenType);
        return API;
    }


    //endregion

    //region STORE/LOAD INFORMATION's FROM RESPONSE
    private static void storePushInfo(Response response, SharedPreferences mPreferences) {
        // The member id is concatenated into the key, so each member keeps a separate push flag; a
        // null id gives a key ending in "null".
        mPreferences.edit()
                .putBoolean("com.garvezo.android.intent.extra.EXTRA_PUSH_NOTIF" + response.getMemberId(),
                        response.isPushEnabled()).apply();
    }

    private static void storeSalesInfo(Response response, SharedPreferences mPreferences) {
        // Written only when present, together with the write time in milliseconds, so a response
        // without the value leaves the stored pair unchanged.
        if (response.getOpenSalesMD5() != null) {
            mPreferences
                    .edit()
                    .putString("sOpenSalesMD5", response.getOpenSalesMD5())
                    .putLong("sOpenSalesMD5_timestamp",
                            System.currentTimeMillis()).apply();
        }
    }

    private static void storeCartInfo(Response response, SharedPreferences mPreferences) {
    }


    private static void storeSessionInfo(Response response, SharedPreferences mPreferences) {
        if (response.getMemberId() != null && response.getSessionId() != null) {
            // A member id that is not a decimal integer makes parseInt throw, and the exception
            // propagates out of parseResponse.
            int userStorage = Integer.parseInt(response.getMemberId());
            // Only an id above zero with a non-empty session is stored; otherwise the previous
            // session values stay in place.
            if (userStorage > 0
                    && response.getSessionId().length() > 0) {
                mPreferences
                        .edit()
                        .putInt("id_user_storage", userStorage)
                        .putString("id_session_storage",
                                response.getSessionId())
                        .putInt("session_date_storage",
                                response.getExpirationDate())
                        .putInt("server_time_storage",
                                response.getCurrentDate()).apply();

            }
        }
    }

    private static Boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // 1 is ConnectivityManager.TYPE_WIFI, and no active network gives false.
        return info != null && info.getType() == 1;
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker Tab" gives "Maker
        // Tab", while model "Tab" gives "Maker Tab"; the match is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    private static String getDeviceId(Context context) {
        String uniqueID = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        uniqueID = prefs.getString("UUID", null);
        // The first call on an install asks InstanceID, and later calls read the stored value, so
        // the id stays the same across restarts.
        if (uniqueID == null) {
            InstanceID instanceID = InstanceID.getInstance(context);
            uniqueID = instanceID.getId();
            // persist the newly obtained id so later calls reuse it
            prefs.edit().putString("UUID", uniqueID).apply();
        }
        return uniqueID;
    }

    public static void parseResponse(Response response) {
        SharedPreferences mPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        // A null or error response writes nothing, so the stored session stays as it was.
        if ((response != null) && !response.hasError()) {
            // Session informations
            storeSessionInfo(response, mPreferences);
            // Cart informations
            storeCartInfo(response, mPreferences);
            // Sales information
            storeSalesInfo(response, mPreferences);
            // Push information
            storePushInfo(response, mPreferences);
        }
    }

    //endregion

    //region CREATION & INITIALISATION DE L'OKCLIENT 3

    private Interceptor initRequestInterceptor() {

        // Everything computed up to the return is captured once when the client is built, so later
        // changes to screen size, locale or app version show up only after forceUpdate rebuilds
        // the client.
        final android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final String sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        final String deviceName = getDeviceName();
        final String screenTypeStr = mContext.getString(screenType);
        final String locale = String.valueOf(Locale.getDefault());
        final String deviceId = getDeviceId(mContext);
        String appVersionL = "";

        PackageInfo pInfo = null;
        try {
            pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // If the package lookup fails, versionApp is sent as an empty string.
            appVersionL = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String appVersion = appVersionL;

        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {

                // Read on every request, so a session saved by parseResponse applies to the next
                // request; before any login the defaults "" and "0" are sent.
                String session = preferences.getString("id_session_storage", "");

                String userId = String.valueOf(preferences.getInt("id_user_storage", 0));
                String isWifiS = String.valueOf(isWifi(mContext));

                HttpUrl originalHttpUrl = chain.request().url();

                Request.Builder builder = chain.request().newBuilder();
                Request request;
		 /* appends query parameters to each request */
                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("sSessionId", session)
                        .addQueryParameter("iMembreId", userId)
                        .addQueryParameter("versionApp", appVersion)
                        .addQueryParameter("bIsWifi", isWifiS)
                        .addQueryParameter("versionOs", sdkVersion)
                        .addQueryParameter("tel", deviceName)
                        .addQueryParameter("screen_width", String.valueOf(metrics.widthPixels))
                        .addQueryParameter("screen_height", String.valueOf(metrics.heightPixels))
                        .addQueryParameter("screen_type", screenTypeStr)
                        .addQueryParameter("locale", locale)
                        .addQueryParameter("os", "android")
                        .addQueryParameter("device_id", deviceId)
                        .build();
                request = builder.url(url).build();

                // logs the URL without the appended session parameters
                long t1 = System.nanoTime();
                Log.e("Interceptor Sample", String.format("Sending request %s on %s%n%s",
                        originalHttpUrl, chain.connection(), request.headers()));

                okhttp3.Response response = chain.proceed(request);

                long t2 = System.nanoTime();
                // The nanosecond difference divided by 1e6 gives milliseconds: 250,000,000 ns
                // prints as 250.0ms.
                Log.e("Interceptor Sample", String.format("Received response for %s in %.1fms%n%s",
                        originalHttpUrl, (t2 - t1) / 1e6d, response.headers()));

                return response;
            }
        };
    }

    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // As a network interceptor it runs after the cache layer, so requests answered from the
        // disk cache never pass through it and are not logged.
        builder.addNetworkInterceptor(initRequestInterceptor());

        /*set the connection time out period settings and other timeout related configs of the OkHttpClient Builder.*/
        builder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS);

        //set the cache location and the size of the cache
        File cacheDir = mContext.getCacheDir();
        // Without a cache directory the client is built with no disk cache.
        if (cacheDir != null) {
            // One cache for the process: a rebuilt client shares it, as a second one on the same
            // files must not open and the old client may still be using it.
            if (CACHE == null) {
                File outFile = new File(cacheDir, "networkCacheApiV1");
                // The size limit is read here, once, when the shared cache is first created.
                CACHE = new Cache(outFile, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
            }
            builder.cache(CACHE);
        }

        return builder.build();
    }

    //endregion

}
