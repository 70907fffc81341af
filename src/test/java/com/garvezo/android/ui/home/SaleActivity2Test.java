/*
 * Drives the home screen through Robolectric against the test backend. Each test starts the app on
 * that backend, marks the privacy question as asked, then either signs in or enters as a visitor
 * and acts on the views as a user would. openTab selects a tab by its label and polls until a
 * resumed SaleFragment has bound its first row under that selected tab, so later steps always read
 * a loaded page. names reads the adapter's list, so assertions check the data rather than what
 * happens to be laid out. pull replays a pull-to-refresh gesture and ends the spinner's animation
 * by hand.
 */
package com.garvezo.android.ui.home;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.nextPageAfterAFailedOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.fragment.SaleFragment;
import com.garvezo.android.ui.home.fragment.adapter.SalesAdapter;
import com.garvezo.android.ui.presentation.ambiance.AmbianceActivity;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.presentation.login.NotLoggedActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.sign_up.RegisterActivity2;
import com.garvezo.android.utils.LocaleStorageManager;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.model.SaleUniverseItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

/** The home screen's sales by universe, upcoming sales and reminders, visitors, in-app update. */
@RunWith(RobolectricTestRunner.class)
public class SaleActivity2Test {

    /**
     * Every test that needs a member starts here: the backend is set up and the privacy question
     * is stored as asked before the login screen is driven to the home.
     */
    private static SaleActivity2 signedIn() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        return LoginActivityTest.signIn("claire.martin@example.com", "motdepasse1");
    }

    /** Taps the tab of that label and returns its page once it shows its first sales. */
    private static SaleFragment openTab(SaleActivity2 home, String label) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The tabs are added only once the screen has its data, so the search loop below would
        // find nothing if it ran earlier.
        runUntil("the tabs", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text with the label. Every tab with
            // that label is clicked; if none matches, nothing is clicked and the wait below never
            // sees that tab selected.
            if (label.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // A one-element array lets the lambda keep the fragment it finds, since a lambda may only
        // read effectively final locals.
        SaleFragment[] shown = new SaleFragment[1];
        runUntil("the sales of " + label, () -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // Other SaleFragments may sit in the manager; only a resumed one whose row 0 is
                // bound counts, so the page returned has data on screen.
                if (fragment.isResumed() && fragment instanceof SaleFragment && ((SaleFragment) fragment).getSalesRecyclerView()
                        .findViewHolderForAdapterPosition(0) != null) {
                    shown[0] = (SaleFragment) fragment;
                }
            }
            // The selected tab's label is checked too, so the wait cannot end on the page that was
            // showing before the click.
            return shown[0] != null && label.contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        });
        return shown[0];
    }

    private static List<String> names(SaleFragment tab) {
        return ((SalesAdapter) tab.getSalesRecyclerView().getAdapter()).getSaleItemsList().stream()
                .map(SaleUniverseItem::getName).collect(Collectors.toList());
    }

    /**
     * Each universe's tab lists its own sales, a tap opens the sale, scrolling to the end brings
     * the next page and a pull the first again.
     */
    @Test
    public void eachTabListsTheSalesOfItsUniverseAndTheNextPageOnScroll() throws Exception {
        SaleActivity2 home = signedIn();
        SaleFragment menTab = openTab(home, "Homme");
        List<String> men = names(menTab);
        // The men's tab holds men's sales and not the wine sale, which shows that the list is
        // filtered by universe.
        assertTrue(men.toString(), men.contains("Lumen") && men.contains("Atelier Sorel") && !men.contains("Clos des Aubes"));
        // indexOf on the adapter's list gives that sale's adapter position, so the click lands on
        // its row; the holder is null if that row is not laid out.
        menTab.getSalesRecyclerView().findViewHolderForAdapterPosition(men.indexOf("Lumen")).itemView.performClick();
        Intent sale = shadowOf(home).getNextStartedActivity();
        assertEquals(AmbianceActivity.class.getName(), sale.getComponent().getClassName());
        // The sale's category id reaches the next screen as a string extra.
        assertEquals("100", sale.getStringExtra("iCategorieId"));

        SaleFragment wines = openTab(home, "Vins");
        List<String> firstPage = names(wines);
        // A first page holds 30 sales, and the wine sale that comes later is not among them.
        assertEquals(30, firstPage.size());
        assertTrue(firstPage.contains("Clos des Aubes") && !firstPage.contains("Lumen") && !firstPage.contains("Cave 1430"));
        RecyclerView list = wines.getSalesRecyclerView();
        // A next page that fails is asked again by the next scroll to the end.
        nextPageAfterAFailedOne(list, () -> names(wines).contains("Cave 1430"));
        // 30 + 1 = 31: the next page is appended rather than replacing the first, and the failed
        // request added nothing.
        assertEquals(31, names(wines).size());

        // Scrolling up by far more than the list's height puts it back at its top, where a pull
        // can start a refresh.
        list.scrollBy(0, -100_000);
        pull(wines.getSwipeRefresh());
        // The refresh brings back the first page alone: 30 items without the next page's sale.
        runUntil("the first page again", () -> names(wines).size() == 30 && !names(wines).contains("Cave 1430"));
    }

    /** Pulls a view down from its top, as a finger does. */
    private static void pull(ViewGroup view) {
        // All events share the down time t, and each event time is offset by y ms: the moves are
        // 50 ms apart and the up comes at t + 700, after the last move at t + 610.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The moves run from y = 60 to 610 in 50-pixel steps, 12 of them, ending 600 pixels below
        // the touch-down at y = 10.
        for (int y = 60; y <= 610; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        // A device ends the spinner's animation as it draws it, and the end starts the refresh; Robolectric draws nothing.
        for (int i = 0; i < view.getChildCount(); i++) {
            // onAnimationEnd is called by name on each ImageView child; the spinner is expected to
            // be such a child.
            if (view.getChildAt(i) instanceof ImageView) {
                ReflectionHelpers.callInstanceMethod(view.getChildAt(i), "onAnimationEnd");
            }
        }
    }

    /** A reminder on an upcoming sale is an alarm at its start that notifies its name; unsetting cancels it. */
    @Test
    public void aReminderOnAnUpcomingSaleNotifiesItsNameWhenItsAlarmFires() {
        SaleActivity2 home = signedIn();
        RecyclerView list = openTab(home, "Ventes \u00e0 venir").getSalesRecyclerView();
        Button alert = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alertButton);
        // Row 0 is the first upcoming sale, and before any tap its button offers to set a
        // reminder.
        assertEquals(home.getString(R.string.get_alerte), alert.getText().toString());

        alert.performClick();
        assertEquals(home.getString(R.string.remove_alerte), alert.getText().toString());
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger is tomorrow at 7:00 in the device's time zone, in epoch
        // milliseconds, which is when the first upcoming sale is expected to start.
        long start = LocalDate.now().plusDays(1).atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The alarm may differ from that instant by up to 1000 ms either way.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - start) <= 1000);
        // Firing the alarm runs what the app scheduled; the notification may come later, so the
        // next line waits for it.
        alarms.fireAlarm(alarm);
        runUntil("the notification", () -> !shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        Notification notification = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The title carries the sale's name and the text the app's fixed reminder string.
        assertEquals("Nordvik", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(home.getString(R.string.vente_notif_title), notification.extras.getString(Notification.EXTRA_TEXT));

        alert.performClick();
        assertEquals(home.getString(R.string.get_alerte), alert.getText().toString());
        // A second tap turns the reminder off: the label flips back and no alarm remains
        // scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The list the next screen reads no longer has the sale.
        assertTrue(LocaleStorageManager.Companion.getListOfAlerts(home).isEmpty());
    }

    /** A visitor browsing without an account sees the sales; a sale, a slider or search asks to log in or sign up. */
    @Test
    public void aVisitorSeesTheSalesAndIsAskedToLogInOnATap() {
        // No sign-in here, so the home opens without a session.
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.ctaGotoSales).performClick();
        SaleActivity2 home = next(welcome, SaleActivity2.class);
        SaleFragment first = openTab(home, "Accueil");
        assertTrue(names(first).contains("Lumen"));

        first.getSalesRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each gated action must start the login prompt, and next is called after each one so that
        // every tap is checked separately.
        next(home, NotLoggedActivity.class);
        ViewPager2 sliders = first.requireView().findViewById(R.id.sliderViewPager);
        // The slider's items come from the backend, and a slide view exists only after they
        // arrive, so both waits are needed before the click.
        runUntil("the sliders", () -> sliders.getAdapter() != null && sliders.getAdapter().getItemCount() > 0);
        runUntil("a slide", () -> sliders.findViewById(R.id.sale_image_container) != null);
        sliders.findViewById(R.id.sale_image_container).performClick();
        next(home, NotLoggedActivity.class);
        home.findViewById(R.id.cta_search).performClick();
        NotLoggedActivity prompt = next(home, NotLoggedActivity.class);

        prompt.findViewById(R.id.ctaSignup).performClick();
        assertEquals(RegisterActivity2.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        prompt.findViewById(R.id.ctaSignin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        // Choosing to log in also closes the prompt.
        assertTrue(prompt.isFinishing());
    }

    /** The update check goes through Play Core to the Play Store, which this host lacks, and the home goes on. */
    @Test
    public void theUpdateCheckGetsThePlayStoreAnswerAndTheHomeGoesOn() {
        SaleActivity2 home = signedIn();
        // The host has no Play Store, so Play Core answers with ERROR_PLAY_STORE_NOT_FOUND; the
        // test waits until the app has logged that exception under the InAppUpdate tag.
        runUntil("the Play Store's answer", () -> ShadowLog.getLogsForTag("InAppUpdate").stream()
                .anyMatch(log -> log.throwable instanceof InstallException
                        && ((InstallException) log.throwable).getErrorCode() == InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND));
        // After the failed check the home still loads its first tab and stays open.
        assertFalse(names(openTab(home, "Accueil")).isEmpty());
        assertFalse(home.isFinishing());
    }
}
