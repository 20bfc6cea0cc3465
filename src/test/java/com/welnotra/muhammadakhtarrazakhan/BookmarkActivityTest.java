/*
 * Robolectric tests of the bookmarks screen. Bookmarks are written straight into the database with
 * DBManager, then BookmarkActivity is built. The tests drive its RecyclerView, the detail fragment
 * swapped into the container, and the delete dialog. Detail text comes from the test API server
 * started in setUp, so checks on loaded text wait with Api.waitFor. Fragment changes and dialog
 * results are flushed by idling the main looper for 100 ms. Each test assumes the database starts
 * empty, as listsEveryBookmarkByName checks.
 */
package com.welnotra.muhammadakhtarrazakhan;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Activites.BookmarkActivity;
import com.welnotra.muhammadakhtarrazakhan.Database.DBManager;
import com.welnotra.muhammadakhtarrazakhan.Fragments.BookMarkDetailFragment;
import com.welnotra.muhammadakhtarrazakhan.Fragments.BookmarkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    private BookmarkActivity activity;

    @Before
    public void setUp() throws Exception {
        // Api.start launches the server only on the first call and shares it with later tests.
        Api.start();
    }

    /** Stores the bookmarks as the product pages do, then opens the bookmarks screen. */
    private RecyclerView open(boolean withBookmarks) {
        // Inserts a books item with a URL and a bayanat item without one, in that order, so row 0
        // is Sharh-e-Hadith and row 1 is Speech on Prayer.
        if (withBookmarks) {
            DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
            db.insert(101, "books", "Sharh-e-Hadith", "book-1", "https://www.portal.example/books/book-1");
            db.insert(203, "bayanat", "Speech on Prayer", "bayanat-3", null);
            db.close();
        }
        activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // The screen has to open on BookmarkFragment before anything is clicked.
        assertTrue(shown() instanceof BookmarkFragment);
        return (RecyclerView) activity.findViewById(R.id.bookmark_recyclerview);
    }

    private Fragment shown() {
        // Idling lets pending fragment transactions commit before the container is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads the text from the row's child view at that index, not through the adapter.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryBookmarkByName() {
        // With no inserts the list is empty. The activity is finished before the second open, so
        // the next setup builds a new one.
        assertEquals(0, open(false).getAdapter().getItemCount());
        activity.finish();
        RecyclerView list = open(true);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sharh-e-Hadith", text(list, 0, R.id.bookmark_name));
        assertEquals("Speech on Prayer", text(list, 1, R.id.bookmark_name));
    }

    @Test
    public void bookmarkOpensItsDetailAndBackReturns() throws Exception {
        // Child 1 is the bayanat bookmark, so the detail's arguments carry its service, name and
        // slug under the B-prefixed keys.
        open(true).getChildAt(1).performClick();
        Fragment detail = shown();
        assertTrue(detail instanceof BookMarkDetailFragment);
        assertEquals("bayanat", detail.getArguments().getString("BSERVICENAME"));
        assertEquals("Speech on Prayer", detail.getArguments().getString("BNAME"));
        assertEquals("bayanat-3", detail.getArguments().getString("BSLUG"));
        final TextView title = (TextView) activity.findViewById(R.id.TV_1);
        // The title fills only after the server answers, so this waits instead of idling for a
        // fixed time.
        Api.waitFor(() -> title.getText().length() > 0);
        assertEquals("Speech on Prayer", title.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // trim() ignores leading and trailing whitespace around the shown description.
        assertEquals("Speech on Prayer: the full text of item 3.", ((TextView) activity.findViewById(R.id.detail_desc)).getText().toString().trim());
        // Back from the detail must bring back the list fragment rather than leave the activity.
        activity.onBackPressed();
        assertTrue(shown() instanceof BookmarkFragment);
    }

    @Test
    public void bookmarkOfAServiceTheServerLacksSaysNoData() throws Exception {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        // A service the server has no data for; opening it must end in the no_data toast.
        db.insert(7, "retired", "Old Item", "old-7", null);
        db.close();
        // open(false) adds nothing, so the single row is the bookmark inserted just above.
        open(false).getChildAt(0).performClick();
        shown();
        Api.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.no_data)));
    }

    @Test
    public void deleteAsksAndYesRemovesNoKeeps() {
        RecyclerView list = open(true);
        // Tapping delete first opens a confirmation dialog; nothing is removed until a button is
        // chosen.
        list.getChildAt(0).findViewById(R.id.bookmark_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete it?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The negative button keeps both rows.
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.bookmark_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the positive button the first bookmark is gone, leaving only Speech on Prayer.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Speech on Prayer", text(list, 0, R.id.bookmark_name));
        // A fresh DBManager confirms the row was removed from storage, not only from the adapter.
        assertEquals(1, new DBManager(activity).open().fetchProduct().size());
    }

    @Test
    public void shareAndCopyTheDescriptionOnceLoaded() throws Exception {
        open(true).getChildAt(0).performClick();
        // Commits the detail fragment at once, before the server answers, so share and copy are
        // tried with no description loaded.
        activity.getSupportFragmentManager().executePendingTransactions();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.ic_share).performClick();
        activity.findViewById(R.id.ic_copy).performClick();
        // Before loading, share starts nothing and copy leaves the clipboard empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(clipboard.hasText());

        final TextView title = (TextView) activity.findViewById(R.id.TV_1);
        Api.waitFor(() -> title.getText().length() > 0);
        String desc = "Sharh-e-Hadith is book 1 of the scholar's written books.";
        activity.findViewById(R.id.ic_share).performClick();
        // Share goes through a chooser that wraps a text/plain intent whose text is the
        // description.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(desc, share.getStringExtra(Intent.EXTRA_TEXT).trim());
        activity.findViewById(R.id.ic_copy).performClick();
        // Copy puts the same description on the clipboard and shows a toast.
        assertEquals(desc, clipboard.getText().toString().trim());
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
