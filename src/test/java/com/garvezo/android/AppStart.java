/*
 * Single Robolectric test that walks the app's first screens against the backend from
 * BackendSupport: it resets the app onto that backend, launches the launcher screen, follows the
 * started activities to WelcomeActivity and then RgpdActivity, and prints each screen's visible
 * texts to standard output.
 */
package com.garvezo.android;

import static com.garvezo.android.BackendSupport.appOnBackend;
import static com.garvezo.android.BackendSupport.backend;
import static com.garvezo.android.BackendSupport.launch;
import static com.garvezo.android.BackendSupport.next;
import static com.garvezo.android.BackendSupport.runUntil;
import static com.garvezo.android.BackendSupport.texts;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.garvezo.android.ui.SplashScreenActivity;
import com.garvezo.android.ui.presentation.login.WelcomeActivity;
import com.garvezo.android.ui.rgpd.RgpdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the stand-in backend, then the app as Robolectric runs it, from the
 * launcher screen on, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Must come first: it clears the preferences and points every client at the backend before
        // any screen starts.
        appOnBackend();
        System.out.println("Stand-in backend at " + backend().baseUrl());
        SplashScreenActivity splash = launch();
        show(splash);
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        ImageView background = welcome.findViewById(R.id.bg_onboarding);
        // The welcome screen's texts are printed only once its background ImageView holds a
        // bitmap, the main looper being run meanwhile for up to 15 seconds.
        runUntil("the background image", () -> background.getDrawable() instanceof BitmapDrawable);
        show(welcome);
        System.out.println("(background image loaded from the login-background call)");
        show(next(welcome, RgpdActivity.class));
    }

    /**
     * Prints a header with the class name, then the texts the screen shows, one a line.
     */
    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(texts(screen));
    }
}
