/*
 * Robolectric tests cover the settings screen. Picking a theme swatch stores a theme number in
 * shared preferences and restarts the screen in that theme. Picking Urdu stores a language flag of
 * 1. Each of the exits shown leads to ServiceActivity while settings finishes itself. The theme is
 * observed through the background colour of the action bar container.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;

import com.welnotra.muhammadakhtarrazakhan.Activites.ServiceActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SettingActivity;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        Api.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the container's private mBackground field by reflection; the cast expects it to hold a
     * ColorDrawable.
     */
    private static int actionBarColour(AppCompatActivity activity) {
        Object container = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }

    /**
     * Checks both that the next started intent targets screen and that the origin is finishing, so
     * the origin is replaced rather than stacked under.
     */
    private static void assertOpened(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void themeSwatchStoresValueAndReopensInThatTheme() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Before any swatch is picked, the bar is #616161.
        assertEquals(Color.parseColor("#616161"), actionBarColour(settings));
        settings.findViewById(R.id.ic_blue1).performClick();
        // Blue stores "3" as a string; brown later stores "2".
        assertEquals("3", CommonCalls.getSharedPrefrence(context, "theme_value"));
        Intent reopen = shadowOf(settings).getNextStartedActivity();
        assertTrue(settings.isFinishing());
        // Building a new activity from the recorded intent plays the restart, and the new instance
        // shows blue from the stored value.
        SettingActivity blue = Robolectric.buildActivity(SettingActivity.class, reopen).setup().get();
        assertEquals(Color.parseColor("#1976D2"), actionBarColour(blue));
        blue.findViewById(R.id.ic_brown1).performClick();
        assertEquals("2", CommonCalls.getSharedPrefrence(context, "theme_value"));
    }

    @Test
    public void urduRowAndLabelStoreLanguageAndOpenServices() {
        SharedPreferences prefs = context.getSharedPreferences(SettingActivity.MY_PREFS_NAME, Context.MODE_PRIVATE);
        for (int tapped : new int[]{R.id.urdu_lang, R.id.urdu}) {
            // Preferences are cleared on each round, so LANG can only be 1 because of this tap.
            // Both the row and its label are checked.
            prefs.edit().clear().commit();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(tapped).performClick();
            assertEquals(1, prefs.getInt("LANG", 0));
            assertOpened(ServiceActivity.class, settings);
        }
    }

    @Test
    public void backArrowAndBackOpenServices() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The arrow in the action bar's custom view and the system back both lead to
        // ServiceActivity.
        settings.getSupportActionBar().getCustomView().findViewById(R.id.service_icon).performClick();
        assertOpened(ServiceActivity.class, settings);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.onBackPressed();
        assertOpened(ServiceActivity.class, settings);
    }
}
