package com.garvezo.android.ui.home;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.asMember;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.events;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.tickBasketCountdown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.garvezo.android.App;
import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.receiver.AlarmReceiver;
import com.garvezo.android.ui.activities.WebViewActivity;
import com.garvezo.android.ui.activities.app.NotificationReboundActivity;
import com.garvezo.android.ui.funnel.FunnelActivity2;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.product.details.ProductDetailsActivity;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app opened from a link or a notification, the basket-expiry reminder and the
 * push token, each from where the system starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEntryTest {

    private static final String SHOP = "http://fr.shop.example";
    private static final String NORA = "nora.20@example.com", PASSWORD = "motdepasse20";

    /** A fresh install on the backend, the consent (without marketing) given as its screen stores it. */
    private static App freshInstall() {
        App app = appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        BZCPrefsManager.Companion.storeRgpdAlreadyChecked(true);
        // The device reaches the shop's web host through its proxy setting, which points at the backend.
        URI proxy = URI.create(backend().baseUrl());
        System.setProperty("http.proxyHost", proxy.getHost());
        System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
        // The task that a link or a notification opens has the home at its root.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SaleActivity2.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        return app;
    }

    /** The credentials that the log-in screen keeps after a sign-in, the session being gone. */
    private static void credentialsKept(App app) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("mail_storage", NORA).putString("password_storage", PASSWORD).commit();
    }

    private static void signedIn() {
        LoginActivityTest.signIn(NORA, PASSWORD).finish();
        runUntil("the session", () -> BZCPrefsManager.Companion.isLogged()
                && !BZCPrefsManager.Companion.getAwtToken().isEmpty());
    }

    /** Opens a link as the system does: a VIEW intent, to the screen the manifest's filter names. */
    private static WelcomeActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
    }

    /** The screen that a signed-in member's link opens from the home. */
    private static Intent openedSignedIn(String link) {
        SaleActivity2 home = next(open(link), SaleActivity2.class);
        assertEquals(link, home.getIntent().getDataString());
        runUntil("the screen of " + link, () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aLinkOpenedSignedOutIsKeptThroughTheLogInAndOpensItsProduct() {
        credentialsKept(freshInstall());
        String link = SHOP + "/ventes/produit/id/1001/idcat/102";
        LoginActivity login = next(open(link), LoginActivity.class);
        assertEquals(link, login.getIntent().getDataString());
        // The log-in screen signs the member in with the credentials kept, then the home opens the link.
        SaleActivity2 home = next(login, SaleActivity2.class);
        ProductDetailsActivity product = next(home, ProductDetailsActivity.class);
        runUntil("the product", () -> product.findViewById(R.id.description) != null && "Robe midi fluide".contentEquals(
                ((TextView) product.findViewById(R.id.description)).getText()));
    }

    @Test
    public void newsletterBasketAndTrackedLinksLandOnTheirScreen() throws Exception {
        freshInstall();
        signedIn();
        String sale = Base64.getEncoder().encodeToString("https://fr.shop.example/ventes/cat/id/100".getBytes(StandardCharsets.UTF_8));
        Intent ambiance = openedSignedIn(SHOP + "/stats/newsletterClicks/splio/encryptedUrl/" + sale);
        assertEquals(AmbianceActivity.class.getName(), ambiance.getComponent().getClassName());
        assertEquals("100", ambiance.getStringExtra("iCategorieId"));

        // The shop answers the abandoned-basket link with the basket; the funnel opens on it.
        Intent funnel = openedSignedIn(SHOP + "/tunnel/buildBasket/activation_panier-abandonne");
        assertEquals(FunnelActivity2.class.getName(), funnel.getComponent().getClassName());
        assertTrue(funnel.getBooleanExtra("isFromAbandonedBasketExtra", false));
        // A redirect link's target outside the shop is called without the member's session.
        HttpServer elsewhere = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> cookies = new CopyOnWriteArrayList<>();
        elsewhere.createContext("/", exchange -> {
            cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        elsewhere.start();
        String target = "http://127.0.0.1:" + elsewhere.getAddress().getPort() + "/tunnel/buildBasket/activation_panier-abandonne";
        openedSignedIn(SHOP + "/tunnel/buildBasket/?adj_redirect_android=" + URLEncoder.encode(target, StandardCharsets.UTF_8));
        elsewhere.stop(0);
        assertEquals(List.of("null"), cookies);

        // A tracked link is redirected by the shop to the help page, which opens with the session.
        Intent help = openedSignedIn(SHOP + "/r/?url=" + URLEncoder.encode(SHOP + "/faq/", StandardCharsets.UTF_8));
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(BZCUrlManager.INSTANCE.getUrlFaq() + BZCPrefsManager.Companion.getSessionId(), help.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    /** Adds a product to the member's basket from the shop's site (GraphQL, as the app's token). */
    private static void addToBasketOnTheSite() {
        String answer = asMember("/graphql",
                "{\"query\":\"mutation { addProductToBasket(productId: 10012, saleId: 102, quantity: 1) { __typename } }\"}");
        assertFalse(answer, answer.contains("errors"));
    }

    @Test
    public void theBasketReminderAlarmShowsItsNotificationWhoseTapOpensTheBasket() throws Exception {
        App app = freshInstall();
        signedIn();
        addToBasketOnTheSite();
        // The home loads the basket; the countdown asks for frames until its first tick, which is driven here.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(SaleActivity2.class).setup();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        runUntil("the basket reminder", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        tickBasketCountdown();
        ShadowChoreographer.setPaused(false);
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Five minutes before the basket's fifteen run out.
        long in = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
        assertTrue("reminder in " + in + " s", in > 540 && in <= 600);

        shadowOf(alarms).fireAlarm(alarm);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        runUntil("the notification", () -> shadowOf(notifications).getNotification(AlarmReceiver.CART_ALERT_ID) != null);
        Notification reminder = shadowOf(notifications).getNotification(AlarmReceiver.CART_ALERT_ID);
        assertEquals(app.getString(R.string.cart_notif_title), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull("the channel of the notification", notifications.getNotificationChannel(reminder.getChannelId()));

        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        Activity rebound = Robolectric.buildActivity(NotificationReboundActivity.class, tap).setup().get();
        assertTrue(rebound.isFinishing());
        // The basket screen opens in the task of the home.
        assertEquals(FunnelActivity2.class.getName(), shadowOf(rebound).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeRegistersThePushTokenOnResumeOnceMarketingIsConsented() {
        credentialsKept(freshInstall());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        runUntil("the home", () -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<SaleActivity2> home = Robolectric.buildActivity(SaleActivity2.class,
                shadowOf(login).getNextStartedActivity()).setup();
        runUntil("the tabs", () -> home.get().<TabLayout>findViewById(R.id.tabs).getTabCount() > 0);
        assertFalse(events(), events().contains("\"push 201 "));

        home.pause();
        BZCPrefsManager.Companion.storeRgpdMarketing(true);
        home.resume();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The member's push setting, as the backend sent it at sign-in, goes with the token.
        runUntil("the token at the backend", () -> events().contains("\"push 201 false " + token + "\""));
        runUntil("the token kept", () -> token.equals(BZCPrefsManager.Companion.getPushToken()));
    }
}
