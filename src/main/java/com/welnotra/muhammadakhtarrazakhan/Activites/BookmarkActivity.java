package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnotra.muhammadakhtarrazakhan.Fragments.BookmarkFragment;
import com.welnotra.muhammadakhtarrazakhan.R;

/**
 * Hosts the bookmarks list; a bookmark's detail replaces it and Back brings it back.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new BookmarkFragment()).commit();
        }
    }
}
