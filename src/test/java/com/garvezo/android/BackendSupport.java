package com.garvezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.ui.SplashScreenActivity;
import com.garvezo.android.ui.presentation.add_to_cart.CartComponent;
import com.garvezo.data.locale.BZCPreferences;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.data.net.ApiManager;
import com.garvezo.data.network.graphql.BZCApolloClient;
import com.garvezo.data.network.ws.BZCRetrofitClient;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

/**
 * The stand-in backend, the app pointed at it through the developer options' custom URLs, and the
 * main looper run until a screen shows its result.
 */
public final class BackendSupport {

    private static Backend backend;

    private BackendSupport() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start();
        }
        return backend;
    }

    /** What the backend has recorded of the calls that change nothing it serves (consents, tracking). */
    public static String events() {
        return asMember("/dev/events", null);
    }

    /**
     * Calls the backend as the signed-in member (the app's token and session) and returns its answer,
     * or where it redirects.
     */
    public static String asMember(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + BZCPrefsManager.Companion.getAwtToken());
            c.setRequestProperty("idSession", BZCPrefsManager.Companion.getSessionId());
            c.setInstanceFollowRedirects(false);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() == 302) {
                return c.getHeaderField("Location");
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls the list to its end while the app's GraphQL requests go to a server of this machine that
     * fails each one, until it has failed one; then, with the backend back, scrolls to the end again, as
     * a user does, until the next page shows.
     */
    public static void nextPageAfterAFailedOne(RecyclerView list, BooleanSupplier nextPageShown) throws IOException {
        AtomicInteger failed = new AtomicInteger();
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            failed.incrementAndGet();
        });
        down.start();
        graphQLAt("http://127.0.0.1:" + down.getAddress().getPort() + "/graphql");
        try {
            list.scrollBy(0, 1_000_000);
            runUntil("a failed GraphQL request", () -> failed.get() > 0);
        } finally {
            graphQLAt(backend().baseUrl() + "/graphql");
            down.stop(0);
        }
        runUntil("the next page", () -> {
            list.scrollBy(0, -500);
            list.scrollBy(0, 1_000_000);
            return nextPageShown.getAsBoolean();
        });
    }

    private static void graphQLAt(String url) {
        BZCUrlManager.INSTANCE.setApiApolloUrlCustom(url);
        BZCApolloClient.Companion.reinitialize();
        BZCApolloClient.config();
    }

    /** Ticks the basket countdown once, from its start, as a device's clock would; returns the time it had left. */
    public static long tickBasketCountdown() {
        CountDownTimer timer = ReflectionHelpers.getField(CartComponent.Companion.getInstance(), "countDownTimer");
        long left = shadowOf(timer).getMillisInFuture();
        shadowOf(timer).invokeTick(left);
        return left;
    }

    /**
     * Starts from a fresh install (the preferences that the app keeps for the whole process are
     * emptied), then sets the custom URLs and reloads the clients, as the developer options' reload does.
     */
    public static App appOnBackend() {
        samePreferencesAsTheApp();
        BZCPreferences.Companion.getInstance().edit().clear().commit();
        String url = backend().baseUrl();
        BZCUrlManager.INSTANCE.setApiFluxUrlCustom(url + "/");
        BZCUrlManager.INSTANCE.setApiTunnelUrlCustom(url + "/ws/");
        BZCUrlManager.INSTANCE.setUrlFAQCustom(url + "/faq/index/?webview=oui&idsession=");
        BZCUrlManager.INSTANCE.setUrlCGVCustom(url + "/conditions-generales-de-ventes/?webview=oui");
        BZCUrlManager.INSTANCE.setUrlContactCustom(url + "/contact/question/?webview=true&idsession=");
        BZCUrlManager.INSTANCE.getPaymentManager().setUrlPaymentCustom(url + "/pay/recap?idSession=");
        graphQLAt(url + "/graphql");
        BZCRetrofitClient.Companion.reinitialize();
        BZCRetrofitClient.config(RuntimeEnvironment.getApplication());
        ApiManager.forceUpdate();
        App app = (App) RuntimeEnvironment.getApplication();
        app.clearComponent();
        // The system creates the providers of the manifest at start; Robolectric leaves them out.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.garvezo.android.com.squareup.picasso");
        return app;
    }

    /**
     * The app keeps the preferences of the first application of the process in statics, as a device,
     * which has one application a process, may; Robolectric makes a new application for each test
     * method, so those statics are pointed at the new one's preferences (instrumented, as
     * robolectric.properties asks, the final one is final no more).
     */
    private static void samePreferencesAsTheApp() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(BZCPreferences.class, "INSTANCE", preferences);
        ReflectionHelpers.setStaticField(BZCPrefsManager.class, "pref", preferences);
    }

    /**
     * Launches the launcher screen as the system does: with a splash screen, which is taken away
     * once the screen is up (Robolectric's own splash screen never goes away).
     */
    public static SplashScreenActivity launch() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class);
        LauncherSplashScreen splash = new LauncherSplashScreen();
        ReflectionHelpers.setField(shadowOf(controller.get()), "splashScreen", splash);
        controller.setup();
        SplashScreenView view = ReflectionHelpers.callConstructor(SplashScreenView.class,
                ClassParameter.from(Context.class, controller.get()));
        ReflectionHelpers.setField(view, "mIconView", new View(controller.get()));
        splash.listener.onSplashScreenExit(view);
        return controller.get();
    }

    private static final class LauncherSplashScreen implements SplashScreen {
        private OnExitAnimationListener listener;

        @Override
        public void setOnExitAnimationListener(OnExitAnimationListener listener) {
            this.listener = listener;
        }

        @Override
        public void clearOnExitAnimationListener() {
            listener = null;
        }

        @Override
        public void setSplashScreenTheme(int themeId) {
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds (15 s at most). */
    public static void runUntil(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                fail("timed out waiting for " + what + (dialog == null ? "" : "; a dialog shows: "
                        + texts(dialog.getWindow().getDecorView())));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen that the given one starts, checks its class and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        runUntil(screen.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts that a screen shows, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
