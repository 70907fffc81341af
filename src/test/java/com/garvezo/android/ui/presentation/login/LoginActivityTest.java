/*
 * Drives the login screen with an e-mail and a password. submit waits for the sign-in button to
 * leave its loading state, fills the inner EditTexts of the e-mail and password fields, and
 * clicks. signIn follows that to the home screen, and assertRefused waits for a given message
 * under the e-mail field. The other test classes call signIn and assertRefused, so they depend on
 * these steps. The test checks two refusals, then a sign-in that stores the session and a token
 * and shows the home's tabs.
 */
package com.garvezo.android.ui.presentation.login;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.presentation.common.views.LoadingButton;
import com.garvezo.data.locale.BZCPrefsManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in with an e-mail and a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Signs in through the login screen and returns the home screen that it opens. */
    public static SaleActivity2 signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, email, password);
        return next(login, SaleActivity2.class);
    }

    private static void submit(LoginActivity login, String email, String password) {
        LoadingButton button = login.findViewById(R.id.ctaSignin);
        // Typing and clicking wait until the button is no longer loading.
        runUntil("the sign-in button to be ready", () -> !button.isLoading());
        ((EditText) login.findViewById(R.id.email).findViewById(R.id.content)).setText(email);
        ((EditText) login.findViewById(R.id.password).findViewById(R.id.content)).setText(password);
        login.findViewById(R.id.ctaSignin).performClick();
    }

    static void assertRefused(LoginActivity login, String email, String password, String message) {
        submit(login, email, password);
        // Both kinds of refusal appear in the e-mail field's error view, even for a wrong
        // password.
        TextView error = login.findViewById(R.id.email).findViewById(R.id.error);
        // isShown needs the view and all of its parents to be visible, so a message that is set
        // but hidden does not pass.
        runUntil("the refusal: " + message, () -> error.isShown() && message.contentEquals(error.getText()));
    }

    @Test
    public void unknownAddressesAndWrongPasswordsAreRefusedAndTheRightOneOpensTheHome() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertRefused(login, "nobody@example.com", "motdepasse1", "Aucun compte n'existe pour cette adresse e-mail");
        assertRefused(login, "claire.martin@example.com", "wrong-password", "Mot de passe incorrect");
        assertFalse(BZCPrefsManager.Companion.isLogged());

        SaleActivity2 home = signIn("claire.martin@example.com", "motdepasse1");
        // The token may be stored after the home opens, hence the wait.
        runUntil("the session and the token", () -> BZCPrefsManager.Companion.isLogged()
                && !BZCPrefsManager.Companion.getAwtToken().isEmpty());
        TabLayout tabs = home.findViewById(R.id.tabs);
        runUntil("the tabs of the header links", () -> tabs.getTabCount() > 0);
        // The home has 5 tabs, one for each header link that the backend serves.
        assertEquals(5, tabs.getTabCount());
    }
}
