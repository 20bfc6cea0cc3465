/*
 * Runs one DBManager through insert, fetchProduct, update and delete on the Robolectric
 * application's database. It checks that each stored column comes back through the SqliteModel
 * getters and that fetch order follows insertion order.
 */
package com.welnotra.muhammadakhtarrazakhan;

import com.welnotra.muhammadakhtarrazakhan.Database.DBManager;
import com.welnotra.muhammadakhtarrazakhan.Models.SqliteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void insertFetchUpdateDelete() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        db.insert(101, "books", "Sharh-e-Hadith", "book-1", "https://www.portal.example/books/book-1");
        // A null url is accepted on insert.
        db.insert(201, "bayanat", "Speech on Faith", "bayanat-1", null);
        List<SqliteModel> rows = db.fetchProduct();
        assertEquals(2, rows.size());
        assertEquals(101, rows.get(0).getP_id());
        assertEquals("books", rows.get(0).getServiceName());
        assertEquals("Sharh-e-Hadith", rows.get(0).getName());
        assertEquals("book-1", rows.get(0).getSlug());
        assertEquals("https://www.portal.example/books/book-1", rows.get(0).getUrl());

        // update returns the number of rows changed: 1 for the existing id 201, and 0 for 999,
        // which matches no row.
        assertEquals(1, db.update(201, "bayanat", "Speech on Prayer", "bayanat-3", null));
        assertEquals(0, db.update(999, "bayanat", "None", "none", null));
        // Index 1 still holds id 201, so update changes the row in place without moving it.
        assertEquals("Speech on Prayer", db.fetchProduct().get(1).getName());

        // delete takes the p_id, not a list position.
        db.delete(101);
        rows = db.fetchProduct();
        assertEquals(1, rows.size());
        assertEquals(201, rows.get(0).getP_id());
        db.close();
    }
}
