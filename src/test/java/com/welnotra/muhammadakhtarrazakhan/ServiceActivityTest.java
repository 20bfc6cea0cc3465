/*
 * Robolectric tests cover the home screen: its service list and featured products, the ticker text
 * and menus it loads, the drawer and toolbar icons, and what it does offline or when the menu
 * request fails. Most tests go through start, which builds the activity, waits until the list
 * adapter, both static menu lists and MainActivity's ticker are filled, and then lays the list out
 * by hand so rows exist for getChildAt. Navigation is checked through the intents Robolectric
 * records instead of launching, which next reads one at a time. Two tests point the app at a
 * throwaway local HTTP server to force failing answers.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welnotra.muhammadakhtarrazakhan.Activites.BookmarkActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.DepartmentActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.IntroActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.ProductActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SearchActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.ServiceActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SettingActivity;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {
    /**
     * Set by start and by the tests that build the activity themselves; next and assertOpened read
     * the intents this instance started.
     */
    private ServiceActivity activity;

    @Before
    public void setUp() throws Exception {
        Api.start();
    }

    private ServiceActivity start() throws Exception {
        activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.service_recycler_view);
        // The condition covers four things: the list adapter, ServiceActivity's static menuList
        // and bookMenuList, and MainActivity's ticker. The tests after start read all four without
        // waiting again.
        Api.waitFor(() -> list.getAdapter() != null && ServiceActivity.bookMenuList.size() > 0 && ServiceActivity.menuList.size() > 0
                && MainActivity.getInstance().getTicker() != null);
        // Measuring and laying out at 480 by 4000 px by hand makes the RecyclerView create child
        // views. The tall height lets all three services fit, so getChildAt(0) to getChildAt(2)
        // are not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return activity;
    }

    /** Runs the drawer's slide, which DrawerLayout only moves while it is drawn. */
    private static void slide(DrawerLayout drawer) {
        // 50 steps of 20 ms give one second of simulated time for the slide to finish in either
        // direction.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Intent next() {
        // Robolectric removes the intent it returns, so successive calls see successive starts in
        // order, and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks only the target class of the next recorded intent, not its extras or action.
     */
    private void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    @Test
    public void listsEveryServiceAndHidesLoader() throws Exception {
        RecyclerView list = (RecyclerView) start().findViewById(R.id.service_recycler_view);
        // Three services are expected, with Books first and Poetry third.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Books", ((TextView) list.getChildAt(0).findViewById(R.id.service_name)).getText().toString());
        assertEquals("Poetry", ((TextView) list.getChildAt(2).findViewById(R.id.service_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loader_service).getVisibility());
    }

    /** Answers web-menu with the given status (all else with 500) and waits for the toast. */
    private void answerServicesWith(final int status, final String toast) throws Exception {
        // Port 0 lets the system pick a free loopback port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body at all. Status 204 therefore gives an empty reply, and
            // any other path gets a bare 500.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("web-menu") ? status : 500, -1);
            exchange.close();
        });
        server.start();
        // The previous base URL is kept so the finally block can restore it for later tests.
        String url = System.getProperty("api_base_url");
        System.setProperty("api_base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Clearing the static retrofit field, both here and again in finally, goes with each
        // change of the api_base_url property. The client used next then matches the current URL.
        ReflectionHelpers.setStaticField(RetrofitInitialize.class, "retrofit", null);
        try {
            activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
            Api.waitFor(() -> ShadowToast.showedToast(toast));
        } finally {
            System.setProperty("api_base_url", url);
            ReflectionHelpers.setStaticField(RetrofitInitialize.class, "retrofit", null);
            server.stop(0);
        }
    }

    @Test
    public void answerWithoutBodySaysDataNotAvailable() throws Exception {
        // A 204 carries no body, which the app reports as missing data.
        answerServicesWith(204, "Data not available");
    }

    @Test
    public void failedAnswerSaysResponseUnsuccessful() throws Exception {
        // A 500 on the menu request is reported as an unsuccessful response.
        answerServicesWith(500, "Response unsuccessful");
    }

    @Test
    public void serviceRowOpensServiceAndFeaturedProductOpensProduct() throws Exception {
        RecyclerView list = (RecyclerView) start().findViewById(R.id.service_recycler_view);
        // The second row is Speeches. Tapping it starts ProductActivity with the shown name and
        // the service parameter as extras.
        list.getChildAt(1).performClick();
        Intent service = next();
        assertEquals(ProductActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("Speeches", service.getStringExtra("ParameterName"));
        assertEquals("bayanat", service.getStringExtra("parameter"));

        // Featured products sit in their own view group inside the first service row (Books); the
        // second of them is tapped.
        ViewGroup featured = (ViewGroup) list.getChildAt(0).findViewById(R.id.featured_list);
        featured.getChildAt(1).performClick();
        Intent product = next();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // "home" is the string "true", not a boolean extra. The product arrives as a Parcelable
        // under "FeatureObject", inside the bundle extra "homeObject".
        assertEquals("true", product.getStringExtra("home"));
        assertEquals("Books", product.getStringExtra("homeName"));
        assertEquals("books", product.getStringExtra("homeServiceName"));
        HomeFeaturedProduct feature = product.getBundleExtra("homeObject").getParcelable("FeatureObject");
        assertEquals("Fatawa Taj-ush-Shariah", feature.getName());
        assertEquals("book-2", feature.getSlug());
    }

    @Test
    public void firstLaunchShowsAndStoresTickersAndFillsMenus() throws Exception {
        // The ticker is null before start, which is the first-launch case this test depends on.
        assertNull(MainActivity.getInstance().getTicker());
        start();
        // The expected text is the three ticker names, each preceded by one space and joined in
        // order. For example, " Welcome…" is followed by " New books…". The same string is both
        // shown and stored.
        String tickers = " Welcome to the scholar's library New books every month Read and share";
        assertEquals(tickers, ((TextView) activity.findViewById(R.id.scrollingtext)).getText().toString());
        assertEquals(tickers, MainActivity.getInstance().getTicker());
        assertEquals("Biography", ServiceActivity.menuList.get(0).getName());
        assertEquals("His written books", ServiceActivity.bookMenuList.get(0).getName());
        // The book menu holds two entries; the first entry of each list is checked by name.
        assertEquals(2, ServiceActivity.bookMenuList.size());
    }

    @Test
    public void menuIconOpensAndClosesDrawerAtEnd() throws Exception {
        DrawerLayout drawer = (DrawerLayout) start().findViewById(R.id.drawer_layout);
        // The menu icon lives in the action bar's custom view, not in the activity layout.
        View menuIcon = activity.getSupportActionBar().getCustomView().findViewById(R.id.appicon);
        menuIcon.performClick();
        slide(drawer);
        // The drawer is attached to the END edge, and a second tap on the same icon closes it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        menuIcon.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        NavigationView nav = (NavigationView) start().findViewById(R.id.navigation_view);
        // These items pair by index with opened: settings, bookmarks, intro and departments.
        int[] screens = {R.id.nav_setting, R.id.nav_bookmark, R.id.nav_intro, R.id.nav_depart};
        Class<?>[] opened = {SettingActivity.class, BookmarkActivity.class, IntroActivity.class, DepartmentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            activity.onNavigationItemSelected(nav.getMenu().findItem(screens[i]));
            Intent intent = next();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            // Only the departments item carries introId 2. The intro item is expected to read as
            // the default 0, unlike the intro icon, which sends 1.
            assertEquals(screens[i] == R.id.nav_depart ? 2 : 0, intent.getIntExtra("introId", 0));
        }
        // These four items open outside links through ACTION_VIEW intents, each checked by its
        // exact URI.
        int[] links = {R.id.nav_turab_ul_haq_web, R.id.nav_offical_web, R.id.nav_contact_us, R.id.nav_more_apps};
        String[] urls = {"https://scholar.portal.example/", "https://www.portal.example/", "https://www.portal.example/ur/contact-us",
                "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"};
        for (int i = 0; i < links.length; i++) {
            activity.onNavigationItemSelected(nav.getMenu().findItem(links[i]));
            Intent intent = next();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(urls[i]), intent.getData());
        }
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
        // Intent does not override equals, so this passes only if Home starts the very intent the
        // activity was launched with, and then it finishes.
        assertEquals(activity.getIntent(), next());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iconsOpenSearchBookmarksAndIntro() throws Exception {
        // The search icon is in the action bar's custom view, while the bookmark and intro icons
        // are in the activity layout.
        start().getSupportActionBar().getCustomView().findViewById(R.id.ic_search).performClick();
        assertOpened(SearchActivity.class);
        activity.findViewById(R.id.ic_bookmark_img).performClick();
        assertOpened(BookmarkActivity.class);
        activity.findViewById(R.id.ic_intro_img).performClick();
        Intent intro = next();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The intro icon passes introId 1.
        assertEquals(1, intro.getIntExtra("introId", 0));
    }

    @Test
    public void offlineStartShowsDialogAndToastAndAsksNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app finds no connection at start.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // ShadowDialog returns the most recently shown dialog, which is taken to be the offline
        // prompt.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // A real sleep and then idling gives any request time to answer. The empty static menuList
        // and the still-visible loader afterwards show that none was filled.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ServiceActivity.menuList.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader_service).getVisibility());

        // The negative button only dismisses the dialog; the activity is not checked for finishing
        // here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // A second build shows a fresh prompt. Its positive button starts the activity's own
        // intent object again.
        activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getIntent(), next());
    }

    @Test
    public void lostConnectionShowsFailureLayout() throws Exception {
        start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection drops after a successful start.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Changing the shadow's network info sends no broadcast by itself, so the change is
        // announced by hand.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.services_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.internet_fail_layout).getVisibility());
    }

    @Test
    public void backClosesDrawerThenAsksToExit() throws Exception {
        DrawerLayout drawer = (DrawerLayout) start().findViewById(R.id.drawer_layout);
        // false opens the drawer at once without animation, so no slide is needed before back.
        drawer.openDrawer(GravityCompat.END, false);
        // With the drawer open, back only closes it, and no exit dialog appears yet.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back asks for confirmation instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
