/*
 * Robolectric tests drive ProductActivity the way the service list opens it. Each test first
 * builds a ServiceActivity, asks it to start a product page, and then builds ProductActivity from
 * the intent that ServiceActivity recorded as started. The helpers share the activity field: open
 * (or the manual build in the featured test) sets it, and shown, list and detailTitle read it, so
 * one of those must run before any helper. Checks then go through the fragment in R.id.container,
 * the lists filled from network answers, the bookmark table and the back stack.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welnotra.muhammadakhtarrazakhan.Activites.ProductActivity;
import com.welnotra.muhammadakhtarrazakhan.Activites.ServiceActivity;
import com.welnotra.muhammadakhtarrazakhan.Database.DBManager;
import com.welnotra.muhammadakhtarrazakhan.Fragments.BooksByHimFragment;
import com.welnotra.muhammadakhtarrazakhan.Fragments.ProductDetailFragment;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.SqliteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    /**
     * The launching screen. open and the featured test read the intents it started through
     * shadowOf(services).
     */
    private ServiceActivity services;
    /**
     * Set by open or by the featured test and read by every helper below, so a helper called
     * before either of them gets a null activity.
     */
    private ProductActivity activity;

    @Before
    public void setUp() throws Exception {
        Api.start();
        // setup() runs create, start and resume, so ServiceActivity is live before invoke or
        // featureClick is called on it.
        services = Robolectric.buildActivity(ServiceActivity.class).setup().get();
    }

    /** Opens the service's page as a tap on its row does. */
    private ProductActivity open(String name, String parameter) {
        // invoke gets the shown name, the service parameter and an empty third value. Robolectric
        // records the started intent instead of launching it.
        services.invoke(name, parameter, "");
        // getNextStartedActivity removes the intent it returns, so each call to open uses up
        // exactly one recorded start.
        activity = Robolectric.buildActivity(ProductActivity.class, shadowOf(services).getNextStartedActivity()).setup().get();
        return activity;
    }

    private Fragment shown() {
        // Fragment commits and posted work wait on the paused main looper. Advancing 100 ms of
        // simulated time lets them run before the container is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Gives null when R.id.container holds no fragment, which the back test relies on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * size must equal the adapter count exactly: 3 for the speeches list, then 7 and 14 for the
     * paged books list. This lets a caller wait for one particular page of loading.
     */
    private RecyclerView list(int id, final int size) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The null check comes first so getItemCount is never called on a missing adapter.
        Api.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        // Idling after the count matches gives the posted layout pass time to run, so getChildAt
        // and findViewHolderForAdapterPosition find row views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private String detailTitle() throws Exception {
        // shown() idles first, so the fragment's view exists before the title view is looked up in
        // it.
        final TextView title = (TextView) shown().getView().findViewById(R.id.detail_title);
        // The title view is fetched before this wait but read after it, so the returned text is
        // whatever is bound once detail_recyclerview has an adapter.
        Api.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.detail_recyclerview)).getAdapter() != null);
        return title.getText().toString();
    }

    @Test
    public void servicePageListsProductsAndOpensOne() throws Exception {
        // "Speeches" is the shown name, which is checked as the activity title; "bayanat" is the
        // service parameter.
        open("Speeches", "bayanat");
        assertEquals("Speeches", activity.getTitle().toString());
        // Tapping the first of the three rows puts ProductDetailFragment into the container.
        list(R.id.product_list, 3).getChildAt(0).performClick();
        assertTrue(shown() instanceof ProductDetailFragment);
        assertEquals("Speech on Prayer", detailTitle());
        TextView desc = (TextView) activity.findViewById(R.id.detail_desc);
        assertEquals("Speech on Prayer: the full text of item 3.", desc.getText().toString().trim());
    }

    @Test
    public void featuredProductOpensItsDetail() throws Exception {
        // The product is built from JSON holding only id, name and slug. The expected title below
        // is longer than this name, so the shown title must come from the detail fetched for the
        // slug, not from this object.
        HomeFeaturedProduct product = new Gson().fromJson("{\"id\":102,\"name\":\"Fatawa\",\"slug\":\"book-2\"}", HomeFeaturedProduct.class);
        // The arguments are the product, its slug, the service parameter, the service's shown name
        // and an empty value. The shown name becomes the title checked below.
        services.featureClick(product, "book-2", "books", "Books", "");
        // Built by hand instead of through open, because featureClick records this intent, not
        // invoke.
        activity = Robolectric.buildActivity(ProductActivity.class, shadowOf(services).getNextStartedActivity()).setup().get();
        assertEquals("Books", activity.getTitle().toString());
        assertEquals("Fatawa Taj-ush-Shariah", detailTitle());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void booksPageLoadsSevenAtATimeAndOpensABook() throws Exception {
        open("Books", "books");
        assertTrue(shown() instanceof BooksByHimFragment);
        // The first page holds seven books.
        RecyclerView books = list(R.id.personality_recyclerview, 7);
        assertTrue(((TextView) activity.findViewById(R.id.t_textview)).getText().toString().contains("written by the scholar"));
        assertTrue(activity.findViewById(R.id.R2).isShown());
        // setScrollState is not public, so reflection marks the list as being dragged before the
        // scroll. Together the two calls imitate a swipe toward the end.
        ReflectionHelpers.callInstanceMethod(books, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        // 10000 px is far past seven rows, so the list hits its end, and 7 + 7 = 14 rows are
        // expected next.
        books.scrollBy(0, 10000);
        books = list(R.id.personality_recyclerview, 14);
        // Back at the top, the first row has a view holder again. Near the far end it could be
        // recycled, and findViewHolderForAdapterPosition would return null.
        books.scrollToPosition(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Sharh-e-Hadith", detailTitle());
        // The first back pops the detail and leaves the books list showing without finishing; the
        // second back finishes the activity.
        activity.onBackPressed();
        assertTrue(shown() instanceof BooksByHimFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownProductSaysNoData() throws Exception {
        open("Speeches", "bayanat");
        // The arguments are id 0, a name, a slug absent from the data and a null link.
        activity.onClick(0, "Missing", "no-such-item", null);
        // Called only for its idling; the returned fragment is not checked.
        shown();
        Api.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.no_data)));
    }

    @Test
    public void bookmarkControlStoresTheProduct() throws Exception {
        open("Speeches", "bayanat");
        // The arguments are product id, name, slug and link. The stored row below also carries
        // "bayanat", which comes from the open page, not from these arguments.
        activity.onClick(203, "Speech on Prayer", "bayanat-3", "https://www.portal.example/bayanat/3");
        shown().getView().findViewById(R.id.ic_bookmark).performClick();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        // The table is read directly through DBManager, so the count of 1 fails if the tap stores
        // twice or a row was already there.
        List<SqliteModel> rows = new DBManager(activity).open().fetchProduct();
        assertEquals(1, rows.size());
        assertEquals(203, rows.get(0).getP_id());
        assertEquals("bayanat", rows.get(0).getServiceName());
        assertEquals("Speech on Prayer", rows.get(0).getName());
        assertEquals("bayanat-3", rows.get(0).getSlug());
    }

    @Test
    public void backFromServiceDetailReturnsToListThenServices() throws Exception {
        open("Speeches", "bayanat");
        // This time the second row is tapped.
        list(R.id.product_list, 3).getChildAt(1).performClick();
        assertTrue(shown() instanceof ProductDetailFragment);
        activity.onBackPressed();
        // After back, R.id.container holds no fragment, yet the activity stays open until the
        // second back.
        assertEquals(null, shown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
