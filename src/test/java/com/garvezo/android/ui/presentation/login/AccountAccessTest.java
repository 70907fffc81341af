/*
 * Takes the app through account creation, the forgotten-password request and a password reset, all
 * against the test backend. Helpers type into a form field's inner EditText, wait for a whole line
 * of text on screen, and read the backend's event log as one string. eventsNaming counts a text in
 * that log, and resetLink pulls out the last reset link sent to a member. Counts are taken before
 * acting and compared afterwards, so events left by earlier tests do not matter. openLink checks
 * that the manifest routes a browsable view intent to WelcomeActivity, then follows it to
 * ResetPasswordActivity as a tap on the e-mailed link would.
 */
package com.garvezo.android.ui.presentation.login;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.events;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.garvezo.android.R;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.ui.activities.WebViewActivity;
import com.garvezo.android.ui.activities.resetpassword.ResetPasswordActivity;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.sign_up.RegisterActivity2;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;

/** Creating an account, asking for a forgotten password, resetting it from the e-mailed link. */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessTest {

    /** A fresh install on the backend, the privacy consent given as its screen stores it. */
    private static void freshInstall() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        BZCPrefsManager.Companion.storeRgpdAlreadyChecked(true);
    }

    /**
     * Each form field is a composite view, and its text goes into the inner EditText with id
     * content.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.content)).setText(text);
    }

    private static void waitForText(Activity screen, String text) {
        // Lines are compared whole with equals, so the text must make up an entire line, not
        // merely appear inside one.
        runUntil("the screen to show: " + text, () -> texts(screen).lines().anyMatch(text::equals));
    }

    /** How many times the backend's events name the text. */
    private static int eventsNaming(String text) {
        // A limit of -1 keeps trailing empty strings, so n occurrences always give n + 1 pieces:
        // "x reset-link y reset-link" splits into 3, giving 2, and an empty log gives 0. split
        // reads the text as a regular expression.
        return events().split(text, -1).length - 1;
    }

    /** The backend sends its reset e-mail (the call of the forgotten-password screen). */
    private static void sendResetEmail(String email) throws IOException {
        // Opening the stream sends the GET, and closing it releases the connection; the response
        // is not read.
        new URL(backend().baseUrl() + "/login/ajaxSendResetPasswordLink?email=" + email).openStream().close();
    }

    /** The link of the last reset e-mail sent to the member, as the e-mail carries it. */
    private static String resetLink(int member) {
        // The greedy (?s).* runs across line breaks to the last match in the log, and $1 keeps
        // only its path, with \w+ taking the token. If nothing matches, replaceAll returns the log
        // unchanged.
        String sent = events().replaceAll("(?s).*reset-link (/login/resetPassword/token/\\w+/idMembre/" + member + ")\".*", "$1");
        return "https://fr.shop.example" + sent;
    }

    /** Opens the e-mailed link as the system does: the activity that the manifest routes it to, then its screens. */
    private static ResetPasswordActivity openLink(String link) {
        // CATEGORY_BROWSABLE makes the intent resolve the way a link opened from a browser or a
        // mail app does.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        // The same intent is handed to WelcomeActivity so that it can read the link and start the
        // reset screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        return next(welcome, ResetPasswordActivity.class);
    }

    private static void sendPasswords(ResetPasswordActivity reset, String password, String confirmation) {
        ((EditText) reset.findViewById(R.id.password)).setText(password);
        ((EditText) reset.findViewById(R.id.confirmPassword)).setText(confirmation);
        reset.findViewById(R.id.send_password).performClick();
    }

    @Test
    public void aNewMemberSignsUpFromTheWelcomeScreenAndLogsInWithThatAddress() {
        freshInstall();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The terms URL is set before the link is tapped, and the assertion below compares the
        // page against getUrlCGV as the manager returns it.
        BZCUrlManager.INSTANCE.setUrlCGVCustom(backend().baseUrl() + "/conditions-generales-de-ventes/");
        // The button has no listener until the welcome screen is ready, so an earlier click would
        // do nothing.
        runUntil("the sign-up button", () -> welcome.findViewById(R.id.ctaSignup).hasOnClickListeners());
        welcome.findViewById(R.id.ctaSignup).performClick();
        RegisterActivity2 register = next(welcome, RegisterActivity2.class);

        TextView terms = register.findViewById(R.id.checkboxText);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BZCUrlManager.INSTANCE.getUrlCGV(), page.getStringExtra(WebViewActivity.EXTRA_URL));

        register.findViewById(R.id.txt_female).performClick();
        type(register, R.id.firstname, "Nina");
        type(register, R.id.lastname, "Roux");
        type(register, R.id.email, "claire.martin@example.com");
        type(register, R.id.password, "secret13");
        type(register, R.id.birthday, "14/05/1990");
        ((MaterialCheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.register).performClick();
        // An address already in use is refused, and the form keeps its values, so only the e-mail
        // changes next.
        waitForText(register, "Un compte existe déjà pour cette adresse e-mail");

        type(register, R.id.email, "nina.roux.13@example.com");
        register.findViewById(R.id.register).performClick();
        // Registering signs the member in and opens the home, which is closed so that the sign-in
        // below starts anew.
        next(register, SaleActivity2.class).finish();
        assertTrue(BZCPrefsManager.Companion.isLogged());

        SaleActivity2 home = LoginActivityTest.signIn("nina.roux.13@example.com", "secret13");
        TextView name = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.username_text_view);
        // The drawer header shows the first name given at sign-up.
        assertEquals("Nina", name.getText().toString());
    }

    @Test
    public void aForgottenPasswordSendsTheLinkToAKnownAddressOnly() {
        freshInstall();
        // These are the counts before the test: all reset links, and those naming member 131. The
        // closing quote keeps 131 from matching longer ids such as 1310.
        int sent = eventsNaming("reset-link"), sentToLea = eventsNaming("/idMembre/131\"");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ctaPasswordForgot).performClick();
        ForgottenPasswordActivity forgotten = next(login, ForgottenPasswordActivity.class);

        type(forgotten, R.id.email, "personne.13@example.com");
        forgotten.findViewById(R.id.ctaSend).performClick();
        waitForText(forgotten, "Aucun compte n'existe pour cette adresse e-mail");
        // An unknown address sends no reset link, so the total is unchanged.
        assertEquals(sent, eventsNaming("reset-link"));

        type(forgotten, R.id.email, "lea.moreau.13@example.com");
        forgotten.findViewById(R.id.ctaSend).performClick();
        // The confirmation line is the forgotten-password string and the address, joined by a
        // space.
        waitForText(forgotten, forgotten.getString(R.string.login_password_forgot) + " lea.moreau.13@example.com");
        // Exactly one new link went to member 131, the account of the known address.
        assertEquals(sentToLea + 1, eventsNaming("/idMembre/131\""));
    }

    @Test
    public void theEmailedLinkSetsANewPasswordAndALinkNotIssuedIsRefused() throws IOException {
        freshInstall();
        // A link whose token the backend never issued still opens the reset screen, but submitting
        // it fails with the general error.
        ResetPasswordActivity forged = openLink("https://fr.shop.example/login/resetPassword/token/0123456789abcdef/idMembre/131");
        sendPasswords(forged, "nouveau13", "nouveau13");
        waitForText(forged, forged.getString(R.string.general_error_msg));

        sendResetEmail("lea.moreau.13@example.com");
        ResetPasswordActivity reset = openLink(resetLink(131));
        sendPasswords(reset, "nouveau13", "nouveau14");
        // The mismatch is caught on the form itself, so the confirmation field's error is read at
        // once, with no wait.
        assertEquals(reset.getString(R.string.error_confirm_not_same),
                ((TextInputLayout) reset.findViewById(R.id.confirmPasswordTextLayout)).getError().toString());
        sendPasswords(reset, "nouveau13", "nouveau13");
        waitForText(reset, reset.getString(R.string.password_reset_success));

        // A successful reset opens the login screen, where the old password is refused and the new
        // one signs in.
        LoginActivity login = next(reset, LoginActivity.class);
        LoginActivityTest.assertRefused(login, "lea.moreau.13@example.com", "ancien13", "Mot de passe incorrect");
        LoginActivityTest.signIn("lea.moreau.13@example.com", "nouveau13");
    }
}
