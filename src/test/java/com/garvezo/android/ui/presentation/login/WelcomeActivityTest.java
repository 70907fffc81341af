/*
 * Drives the welcome screen under Robolectric against the test backend. The first test checks that
 * the onboarding background and its three pages appear. It then checks that each of the three
 * buttons starts its own screen, and that the sign-in one finishes the welcome. The second test
 * signs in first, so that a later welcome start resumes the stored session into the sales home
 * with the member kept in Realm. Both tests point the app at the backend and store the Rgpd-ask
 * flag as true before building the activity.
 */
package com.garvezo.android.ui.presentation.login;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garvezo.android.R;
import com.garvezo.android.ui.home.SaleActivity2;
import com.garvezo.android.ui.sign_up.RegisterActivity2;
import com.garvezo.data.locale.BZCPrefsManager;
import com.garvezo.domain.Member;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding, its background from the login-background call, its pages and its three buttons. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void theOnboardingShowsItsBackgroundAndPagesAndEachButtonGoesOn() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView background = welcome.findViewById(R.id.bg_onboarding);
        // The background comes from a backend call, so the test waits until a bitmap drawable is
        // set instead of asserting right after setup.
        runUntil("the background image", () -> background.getDrawable() instanceof BitmapDrawable);
        ViewPager pages = welcome.findViewById(R.id.viewpager);
        // The adapter is set only after loading; calling getCount before this wait could hit a
        // null adapter.
        runUntil("the pages", () -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());

        welcome.findViewById(R.id.ctaSignup).performClick();
        // getNextStartedActivity takes each started intent in turn, so each click is checked
        // against the intent it produced.
        assertEquals(RegisterActivity2.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.ctaGotoSales).performClick();
        assertEquals(SaleActivity2.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.ctaSignin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The sign-in button, clicked last, also finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }

    /** A session stored at an earlier start is resumed: the member is fetched, kept and the home opens. */
    @Test
    public void aStoredSessionIsResumedWithTheMemberKept() {
        appOnBackend();
        BZCPrefsManager.Companion.storeRgpdAsk(true);
        // Signing in through the login test stores the session; its activity is finished, so only
        // the preferences and Realm carry over to the new welcome.
        LoginActivityTest.signIn("claire.martin@example.com", "motdepasse1").finish();
        // The welcome is built only once the preferences report a logged session, so that it takes
        // the resume path.
        runUntil("the stored session", BZCPrefsManager.Companion::isLogged);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        next(welcome, SaleActivity2.class);
        // findFirst takes the first stored Member; the sign-in leaves this member there, so kept
        // is expected to be non-null.
        Member kept = Realm.getDefaultInstance().where(Member.class).findFirst();
        assertEquals("claire.martin@example.com", kept.getEmail());
    }
}
