/*
 * Tests the launch path. The splash waits about three seconds, then finishes and starts
 * HomeActivity, or ServiceActivity when an int LANG of 1 is saved in the LANGUAGE_TYPE
 * preferences. It also checks that the theme_value setting stored through CommonCalls picks the
 * splash background. Tapping Urdu on the home screen must save LANG 1 and move on.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.welnotra.muhammadakhtarrazakhan.Activites.HomeActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.ServiceActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SplashScreenActivity;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        Api.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Launches the splash, checks nothing starts before 3 s, and returns what starts after. */
    private Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 2900 ms is just under the delay and 200 more passes it, so the next screen starts
        // between 2.9 and 3.1 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // The splash must finish itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensHomeAfterSplash() {
        // With no LANG saved, the splash opens HomeActivity, where the language is chosen.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedUrduOpensServicesAfterSplash() {
        // LANG is an int in its own preferences file, apart from CommonCalls' string settings in
        // APP_SETTINGS.
        context.getSharedPreferences("LANGUAGE_TYPE", Context.MODE_PRIVATE).edit().putInt("LANG", 1).commit();
        assertEquals(ServiceActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedThemeColoursSplash() {
        // theme_value is stored as a string, and "3" must give the splash_blue background
        // drawable.
        CommonCalls.setSharedPrefrence(context, "theme_value", "3");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        RelativeLayout layout = (RelativeLayout) splash.findViewById(R.id.splash_layout);
        assertEquals(R.drawable.splash_blue, shadowOf(layout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void choosingUrduStoresLanguageAndNextLaunchSkipsChoice() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_urdu).performClick();
        // The read defaults to 0, so getting 1 shows the tap wrote it.
        assertEquals(1, context.getSharedPreferences("LANGUAGE_TYPE", Context.MODE_PRIVATE).getInt("LANG", 0));
        assertEquals(ServiceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // A second launch in the same test goes straight to ServiceActivity and skips Home.
        assertEquals(ServiceActivity.class.getName(), launch().getComponent().getClassName());
    }
}
