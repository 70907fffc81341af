/*
 * Robolectric tests that sign in a seed member through OrdersTest.home and walk the account
 * screens reached from the home screen's drawer, against the test backend. Each screen is reached
 * with next, which returns the activity of the given class that the previous screen started.
 * runUntil waits for a condition that only holds once the backend's answer has reached the views.
 * Several checks go past the UI to confirm what the server actually stored. They read pages
 * directly with OrdersTest.page, reopen a screen to see the saved values, or sign in again
 * afterwards.
 */
package com.garvezo.android.ui.activities;

import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.ui.activities.OrdersTest.drawer;
import static com.garvezo.android.ui.activities.OrdersTest.home;
import static com.garvezo.android.ui.activities.OrdersTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.common.views.LoadingButton;
import com.garvezo.android.ui.presentation.login.LoginActivity;
import com.garvezo.android.ui.presentation.login.LoginActivityTest;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each from the home screen's drawer: profile, addresses, closing the account,
 * notification preferences, sponsorship, conditions of sale, help and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAreaTest {

    /**
     * The first-name field is filled only when the profile arrives from the backend, so waiting
     * for the expected name both syncs with the load and, on a second opening, checks a saved
     * edit.
     */
    private static AccountActivity account(SaleActivity2 home, String firstName) {
        drawer(home, R.id.profile_menu_item);
        AccountActivity account = next(home, AccountActivity.class);
        runUntil("the profile", () -> text(account, R.id.prenom).equals(firstName));
        return account;
    }

    /**
     * Activity and View share findViewById but no common type, so text has one overload for whole
     * screens and one for list rows.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, without key events, so nothing about typing is simulated.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aProfileEditIsKeptAndAWrongCurrentPasswordIsRefused() {
        // Jade's seed password is motdepasse19, which home() signs in with and which is therefore
        // the correct current password here.
        SaleActivity2 home = home("jade.19@example.com");
        AccountActivity account = account(home, "Jade");
        assertEquals("Blanc", text(account, R.id.nom));
        assertEquals("jade.19@example.com", text(account, R.id.email));
        type(account, R.id.prenom, "Jeanne");
        ((CheckBox) account.findViewById(R.id.weekly_newsletter_check)).setChecked(true);
        // A current password that doesn't match must refuse the whole save, including the new name
        // and newsletter flag typed above.
        type(account, R.id.current_password, "mauvais19");
        type(account, R.id.new_password, "nouveau19");
        type(account, R.id.confirm_password, "nouveau19");
        account.findViewById(R.id.save_modifications_button).performClick();
        // The toast is read right after the click with no wait, so the refusal is expected without
        // a network round trip.
        assertEquals(account.getString(R.string.error_invalid_password_b), ShadowToast.getTextOfLatestToast());

        // Only the current password is corrected; the other fields keep the values typed above,
        // and a successful save finishes the screen.
        type(account, R.id.current_password, "motdepasse19");
        account.findViewById(R.id.save_modifications_button).performClick();
        runUntil("the update", account::isFinishing);
        assertEquals(account.getString(R.string.acount_update), ShadowToast.getTextOfLatestToast());

        // Reopening the profile reloads it from the backend, so seeing Jeanne and a ticked
        // newsletter proves both were stored.
        AccountActivity again = account(home, "Jeanne");
        assertTrue(((CheckBox) again.findViewById(R.id.weekly_newsletter_check)).isChecked());
        // Signing in directly with the MD5 of nouveau19, the form the sign-in URL takes, shows the
        // server now holds the new password.
        assertTrue(page(backend().baseUrl() + "/home/signIn?sEmail=jade.19@example.com&sPassword=" + Tools.md5("nouveau19"))
                .contains("\"bIsConnected\":true"));

        // A save without a new password keeps the stored one that the next start logs in with.
        type(again, R.id.prenom, "Jade");
        again.findViewById(R.id.save_modifications_button).performClick();
        runUntil("the second update", again::isFinishing);
        // password_storage must still hold the new password in plain text after a save that sets
        // none.
        assertEquals("nouveau19", home.getPreferences().getString("password_storage", ""));
    }

    @Test
    public void savedAddressesAreListedAddedAndEdited() {
        // Hugo starts with one saved address in the seed, so the list is expected to show exactly
        // one row before anything is added.
        AccountActivity account = account(home("hugo.19@example.com"), "Hugo");
        RecyclerView list = account.findViewById(R.id.list_address);
        runUntil("the address", () -> list.getChildCount() == 1);

        account.findViewById(R.id.add_address_layout).performClick();
        AddressActivity added = next(account, AddressActivity.class);
        type(added, R.id.addressName, "Bureau");
        type(added, R.id.lastname, "Petit");
        type(added, R.id.firstname, "Hugo");
        type(added, R.id.street, "12 quai Saint-Antoine");
        type(added, R.id.postalCode, "69002");
        type(added, R.id.city, "Lyon");
        type(added, R.id.phone, "0622334455");
        added.findViewById(R.id.submit).performClick();
        runUntil("the new address to be saved", added::isFinishing);
        // The account screen's wait for a second row depends on receiving the address screen's
        // result, which is delivered here by hand.
        returnTo(account, added);
        runUntil("two addresses", () -> list.getChildCount() == 2);
        // The new address is the list's second row. It is shown as last name, first name, a line
        // break, then street, postal code and city.
        assertEquals("Petit Hugo\n12 quai Saint-Antoine 69002 Lyon", text(list.getChildAt(1), R.id.adress_des));

        // Row 0 is the seed address; its form fills from the backend, so the test waits for the
        // street before typing, or the loaded values could replace the typed ones.
        list.getChildAt(0).findViewById(R.id.cell_address).performClick();
        AddressActivity edited = next(account, AddressActivity.class);
        runUntil("the address's fields", () -> text(edited, R.id.street).equals("3 rue Victor Hugo"));
        type(edited, R.id.city, "Villeurbanne");
        type(edited, R.id.postalCode, "69100");
        edited.findViewById(R.id.submit).performClick();
        runUntil("the address to be updated", edited::isFinishing);
        returnTo(account, edited);
        // The count must stay at two, so the edit replaced the address instead of adding a third
        // one.
        runUntil("the edited address", () -> list.getChildCount() == 2
                && text(list.getChildAt(0), R.id.adress_des).equals("Petit Hugo\n3 rue Victor Hugo 69100 Villeurbanne"));
    }

    /** Hands the finished screen's result to the one that started it, as the system does. */
    private static void returnTo(Activity to, Activity from) {
        // The finished screen's own starting intent is passed as the request, which lets the
        // shadow match it to the request code the account screen used.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aClosedAccountEndsTheSessionAndCanNoLongerLogIn() {
        AccountActivity account = account(home("nina.19@example.com"), "Nina");
        account.findViewById(R.id.close_account).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The close button sits in the sheet opened by the tap above, the latest dialog shown.
        sheet.findViewById(R.id.close_account_button).performClick();
        next(account, WelcomeActivity.class);
        // After closing, the user lands on the welcome screen with no logged-in session left.
        assertFalse(BZCPrefsManager.Companion.isLogged());

        // A fresh login screen is built directly, not reached by navigation, to try the closed
        // account's credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoadingButton button = login.findViewById(R.id.ctaSignin);
        // The test waits for the button to leave its loading state before filling the form and
        // tapping it.
        runUntil("the sign-in button", () -> !button.isLoading());
        ((EditText) login.findViewById(R.id.email).findViewById(R.id.content)).setText("nina.19@example.com");
        ((EditText) login.findViewById(R.id.password).findViewById(R.id.content)).setText("motdepasse19");
        login.findViewById(R.id.ctaSignin).performClick();
        TextView error = login.findViewById(R.id.email).findViewById(R.id.error);
        // The server's unknown-address message, shown under the e-mail field, is what proves the
        // account no longer exists.
        runUntil("the refusal", () -> error.isShown() && "Aucun compte n'existe pour cette adresse e-mail".contentEquals(error.getText()));
    }

    @Test
    public void notificationPreferencesAreReadChangedAndKept() {
        SaleActivity2 home = home("lea.19@example.com");
        drawer(home, R.id.notifications_menu_item);
        NotificationsActivity notifications = next(home, NotificationsActivity.class);
        RecyclerView list = notifications.findViewById(R.id.list_notification);
        // Léa has three notification preferences in the seed; the wait for three rows is also the
        // wait for the backend's answer.
        runUntil("the preferences", () -> list.getChildCount() == 3);
        // Seed values, in row order: only the second preference is on.
        assertEquals("Nouvelles ventes false, Dernières heures true, Rappel de panier false", preferences(list));
        ((CheckBox) list.getChildAt(0).findViewById(R.id.notifaction_checkbox)).setChecked(true);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.notifaction_checkbox)).setChecked(false);
        // Saving finishes the screen, which is the signal that the backend accepted it.
        notifications.findViewById(R.id.valid_form).performClick();
        runUntil("the preferences to be saved", notifications::isFinishing);

        // A new screen reloads the preferences from the backend, so its values show what was
        // stored rather than the old screen's state.
        drawer(home, R.id.notifications_menu_item);
        NotificationsActivity again = next(home, NotificationsActivity.class);
        RecyclerView kept = again.findViewById(R.id.list_notification);
        runUntil("the preferences", () -> kept.getChildCount() == 3);
        assertEquals("Nouvelles ventes true, Dernières heures false, Rappel de panier false", preferences(kept));
    }

    /**
     * Joins each visible row as its title, a space and its box's state, separated by commas; for
     * example, three rows give "Nouvelles ventes false, Dernières heures true, Rappel de panier
     * false".
     */
    private static String preferences(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(text(list.getChildAt(i), R.id.notification_title)).append(' ')
                    .append(((CheckBox) list.getChildAt(i).findViewById(R.id.notifaction_checkbox)).isChecked());
        }
        return out.toString();
    }

    @Test
    public void invitationsAreSentInvalidOrKnownAddressesRefusedAndSponseesListed() {
        SaleActivity2 home = home("lea.19@example.com");
        drawer(home, R.id.sponsorship_menu_item);
        SponsorshipActivity sponsorship = next(home, SponsorshipActivity.class);
        // An address with no top-level domain is refused on the spot, as the immediate toast check
        // below shows, before any invitation is sent.
        type(sponsorship, R.id.email1, "zoe.19@example");
        sponsorship.findViewById(R.id.invite_button_1).performClick();
        assertEquals(sponsorship.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take a new tap once the frame is drawn

        type(sponsorship, R.id.email1, "zoe.19@example.com");
        // invite_all_freinds sends what the fields hold; the confirmation toast comes only after
        // the backend answers, hence the wait.
        sponsorship.findViewById(R.id.invite_all_freinds).performClick();
        runUntil("the invitation", () -> sponsorship.getString(R.string.reglage_confirmation_parrainage).equals(ShadowToast.getTextOfLatestToast()));
        // jade.19 is already a member, so the backend refuses her and the toast ends with the
        // refused address.
        type(sponsorship, R.id.email1, "jade.19@example.com");
        sponsorship.findViewById(R.id.invite_all_freinds).performClick();
        runUntil("the refusal", () -> (sponsorship.getString(R.string.error_parrainage) + " jade.19@example.com").equals(ShadowToast.getTextOfLatestToast()));

        sponsorship.findViewById(R.id.see_all_freinds).performClick();
        SponseeActivity sponsees = next(sponsorship, SponseeActivity.class);
        ListView invited = sponsees.findViewById(R.id.list_of_invited);
        ListView signed = sponsees.findViewById(R.id.list_of_signed);
        // Both lists get their adapters only once the sponsees are loaded, so the test waits for
        // both to be set.
        runUntil("the sponsees", () -> invited.getAdapter() != null && signed.getAdapter() != null);
        // Invited shows marc from the seed followed by zoe, just invited; jade, refused above, is
        // not added.
        assertEquals(2, invited.getAdapter().getCount());
        assertEquals("marc.19@example.com", invited.getAdapter().getItem(0));
        assertEquals("zoe.19@example.com", invited.getAdapter().getItem(1));
        // hugo.19 is Léa's one sponsee who has signed up in the seed.
        assertEquals(1, signed.getAdapter().getCount());
        assertEquals("hugo.19@example.com", signed.getAdapter().getItem(0));
    }

    @Test
    public void theConditionsOfSaleLoadFromTheDrawerAndTheHomesIcon() {
        SaleActivity2 home = home("lea.19@example.com");
        // Both entry points must load the same page, with webview=oui added to the query.
        String url = backend().baseUrl() + "/conditions-generales-de-ventes/?webview=oui";
        drawer(home, R.id.about_us_menu_item);
        // next takes each AboutActivity in turn, the drawer's first and then the icon's.
        assertEquals(url, loaded(next(home, AboutActivity.class)));
        home.findViewById(R.id.general_conditions_image_view).performClick();
        assertEquals(url, loaded(next(home, AboutActivity.class)));
        // The page is fetched directly to check that the URL the WebView was given does serve the
        // conditions.
        assertTrue(page(url).contains("<p>Les présentes conditions régissent les ventes.</p>"));
    }

    /**
     * Accepts any WebViewActivity, which lets both AboutActivity and HelpActivity go through it.
     * Returns the last URL its WebView was asked to load, which is not necessarily one it loaded
     * successfully.
     */
    private static String loaded(WebViewActivity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void theHelpPagesLoadWithTheSession() {
        SaleActivity2 home = home("lea.19@example.com");
        drawer(home, R.id.faq_menu_item);
        String url = loaded(next(home, HelpActivity.class));
        // The help URL carries the session id, and the greeting by name on the fetched page shows
        // the server tied that session to Léa.
        assertEquals(backend().baseUrl() + "/faq/index/?webview=oui&idsession=" + BZCPrefsManager.Companion.getSessionId(), url);
        assertTrue(page(url).contains("<p>Bonjour Léa.</p><h2>Quand serai-je livré ?</h2>"));
    }

    @Test
    public void loggingOutReturnsToTheStartAndAnotherMemberLogsIn() {
        SaleActivity2 home = home("lea.19@example.com");
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Logout is only attempted once the home screen has loaded its tabs.
        runUntil("the home's tabs", () -> tabs.getTabCount() > 0);
        drawer(home, R.id.logout_menu_item);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The drawer entry asks for confirmation first; the positive button confirms.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(home, WelcomeActivity.class);
        assertFalse(BZCPrefsManager.Companion.isLogged());
        // Logging out must clear the logged-in flag, the session id and the stored password
        // together.
        assertEquals("", BZCPrefsManager.Companion.getSessionId());
        assertEquals("", home.getPreferences().getString("password_storage", ""));
        // Clears this home screen's queue of started screens before another member signs in.
        shadowOf(home).clearNextStartedActivities();

        SaleActivity2 again = LoginActivityTest.signIn("hugo.19@example.com", "motdepasse19");
        // The drawer header must show Hugo, so nothing of Léa's session carries over to the next
        // member.
        runUntil("the new member's name", () -> "Hugo".equals(text(((NavigationView) again.findViewById(R.id.nav_view)).getHeaderView(0),
                R.id.username_text_view)));
    }
}
