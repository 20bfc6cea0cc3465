/*
 * Sends a typed key to the server's search and lists the returned products by name. The button
 * trims the text and calls search, which rejects an empty key with a toast. Otherwise search
 * replaces results and the list's adapter with the reply. A row tap looks up the same position in
 * results and, through onSearchClick, puts that product's detail in the container on the back
 * stack, so Back pops it.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.searchListener;
import com.welnotra.muhammadakhtarrazakhan.Fragments.ProductDetailFragment;
import com.welnotra.muhammadakhtarrazakhan.Models.SearchModels.SearchModel;
import com.welnotra.muhammadakhtarrazakhan.Models.SearchModels.SearchProductModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the scholar's items by a key and lists the matches; a tap opens the item's detail and
 * Back returns to the matches.
 */
public class SearchActivity extends AppCompatActivity implements searchListener {
    private EditText searchKey;
    private ListView searchList;
    /**
     * Kept in step with the list's rows because both are replaced together, so a row's position
     * indexes this list.
     */
    private List<SearchProductModel> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchKey = (EditText) findViewById(R.id.search_key);
        searchList = (ListView) findViewById(R.id.search_list);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a key of only spaces count as empty.
                search(searchKey.getText().toString().trim());
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSearchClick(results.get(position));
            }
        });
    }

    private void search(String key) {
        // TextUtils.isEmpty is true for both null and zero-length text.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "Enter a word to search", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the key varies; the other two arguments are the same for every search.
        Call<SearchModel> call = RetrofitInitialize.getApiClient().create(APICalls.class).searchfromWeb(key, "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", "asdfasd");
        call.enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                // On an unsuccessful reply or a missing scholar the previous matches stay on
                // screen, and the empty onFailure does the same.
                if (response.isSuccessful() && response.body() != null && response.body().getScholar() != null) {
                    results = response.body().getScholar().getProducts();
                    List<String> names = new ArrayList<>();
                    for (SearchProductModel product : results) {
                        names.add(product.getName());
                    }
                    searchList.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, names));
                }
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void onSearchClick(SearchProductModel data) {
        // The service comes from each match rather than from the screen, together with the match's
        // id, name, slug and url.
        ProductDetailFragment productFragment = ProductDetailFragment.newInstance(data.getService(), data.getId(), data.getName(), data.getSlug(), data.getUrl());
        // addToBackStack lets Back undo this replace and return to the matches; each tap adds one
        // entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, productFragment).addToBackStack(null).commit();
    }
}
