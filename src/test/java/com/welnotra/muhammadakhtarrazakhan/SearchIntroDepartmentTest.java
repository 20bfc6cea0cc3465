/*
 * Robolectric tests cover three screens that fill themselves from network answers: search, the
 * introduction page and the departments page. Each test builds its activity directly and then
 * hands Api.waitFor a condition on view state. The exception is the empty-key case, which uses a
 * real sleep, because it must show that nothing arrives.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Activites.DepartmentActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.IntroActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.SearchActivity;
import com.welnotra.muhammadakhtarrazakhan.Fragments.ProductDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchIntroDepartmentTest {

    @Before
    public void setUp() throws Exception {
        Api.start();
    }

    /**
     * Types the key, taps search and returns the result list once it has an adapter. It doesn't
     * wait for any count, so callers check the count themselves.
     */
    private static ListView search(SearchActivity activity, String key) throws Exception {
        ((EditText) activity.findViewById(R.id.search_key)).setText(key);
        activity.findViewById(R.id.search_button).performClick();
        final ListView list = (ListView) activity.findViewById(R.id.search_list);
        Api.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The title must first equal the expected one exactly; only then is the body checked for the
     * given piece of text. A page switch is therefore recognised by its title.
     */
    private static void assertPage(final Activity activity, String title, String text) throws Exception {
        final TextView titleView = (TextView) activity.findViewById(R.id.intro_title);
        Api.waitFor(() -> title.equals(titleView.getText().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.intro_text)).getText().toString().contains(text));
    }

    @Test
    public void searchListsMatchesAndOpensOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = search(activity, "speech on");
        // The key matches three product names. Checking the second one also pins their order.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Speech on Knowledge", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The tapped result opens ProductDetailFragment inside this same activity, in
        // R.id.container.
        ProductDetailFragment detail = (ProductDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        final TextView title = (TextView) detail.getView().findViewById(R.id.detail_title);
        // The title is read only after detail_desc exists in the activity.
        Api.waitFor(() -> activity.findViewById(R.id.detail_desc) != null);
        assertEquals("Speech on Knowledge", title.getText().toString());
    }

    @Test
    public void emptyKeyAsksNothingAndUnknownKeyGivesEmptyList() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // No key has been typed, so the tap is expected only to show a toast.
        activity.findViewById(R.id.search_button).performClick();
        assertEquals("Enter a word to search", ShadowToast.getTextOfLatestToast());
        // A real sleep followed by idling gives any stray answer time to arrive and be delivered,
        // so the null adapter afterwards shows that no list was set.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertNull(((ListView) activity.findViewById(R.id.search_list)).getAdapter());
        // A key that matches nothing still sets an adapter, with zero rows.
        assertEquals(0, search(activity, "zzz").getAdapter().getCount());
    }

    @Test
    public void introShowsPageOneWithoutExtra() throws Exception {
        // No introId extra is passed, and the "Introduction" page is expected.
        assertPage(Robolectric.buildActivity(IntroActivity.class).setup().get(), "Introduction", "introduction to the scholar's life");
    }

    @Test
    public void departmentsShowPageTwoThenTappedDepartment() throws Exception {
        // introId 2 selects the departments page. The drawer's departments item sends the same
        // value.
        Intent intent = new Intent().putExtra("introId", 2);
        DepartmentActivity activity = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        assertPage(activity, "Departments", "departments that carry on");
        final ListView list = (ListView) activity.findViewById(R.id.department_list);
        Api.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Tapping the second department changes the page text in place: the activity stays the
        // same and the title changes.
        shadowOf(list).performItemClick(1);
        assertPage(activity, "Jamia", "teaches the sciences");
    }
}
