/*
 * Chooses one of three contents from its intent. When "home" is "true" it shows a featured
 * product's detail. When the service parameter is "books" it shows the books fragment. Otherwise
 * it fetches a product list. Rows of that list report taps to onClick, which sets the shared
 * Constants flags and puts the product's detail in the container. onBackPressed reads those flags
 * to return to the list once before leaving the activity.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welnotra.muhammadakhtarrazakhan.Adapters.PersonalityAdapter;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductListener;
import com.welnotra.muhammadakhtarrazakhan.Fragments.BooksByHimFragment;
import com.welnotra.muhammadakhtarrazakhan.Fragments.ProductDetailFragment;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.Constants;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A service's page: the books list for "books", the service's products for any other service,
 * or, opened from a featured product ("home" = "true"), that product's detail.
 */
public class ProductActivity extends AppCompatActivity implements ProductListener {
    /**
     * Assigned only in the non-home branch; getProducts, showList and onClick read it.
     */
    private String service;
    private RecyclerView productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        productList = (RecyclerView) findViewById(R.id.product_list);
        productList.setLayoutManager(new LinearLayoutManager(this));
        // Comparing from the literal side makes a missing "home" extra simply false.
        if ("true".equals(getIntent().getStringExtra("home"))) {
            setTitle(getIntent().getStringExtra("homeName"));
            // The featured product travels as a Parcelable under "FeatureObject" inside the
            // "homeObject" bundle extra, so both must be present in the home case.
            HomeFeaturedProduct product = getIntent().getBundleExtra("homeObject").getParcelable("FeatureObject");
            showDetail(getIntent().getStringExtra("homeServiceName"), product.getId(), product.getName(), product.getSlug(), product.getUrl());
        } else {
            setTitle(getIntent().getStringExtra("ParameterName"));
            service = getIntent().getStringExtra("parameter");
            if ("books".equals(service)) {
                showList();
            } else {
                getProducts();
            }
        }
    }

    private void getProducts() {
        // Only service varies between calls; every other argument is fixed, so a given service
        // always gets the same query.
        Call<ScholarModel> call = RetrofitInitialize.getApiClient().create(APICalls.class).getChildData(service, "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", 50, 0, "desc", "", "asdfasd");
        call.enqueue(new Callback<ScholarModel>() {
            @Override
            public void onResponse(Call<ScholarModel> call, Response<ScholarModel> response) {
                // On an unsuccessful or empty reply the list gets no adapter and stays blank;
                // onFailure likewise leaves it blank.
                if (response.isSuccessful() && response.body() != null && response.body().getList() != null) {
                    PersonalityAdapter adapter = new PersonalityAdapter(ProductActivity.this, response.body().getList());
                    // The activity receives the row taps, which lead to onClick.
                    adapter.setItemClickListener(ProductActivity.this);
                    productList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ScholarModel> call, Throwable t) {
            }
        });
    }

    private void showList() {
        // For books the books fragment is put back in the container. For any other service the
        // detail fragment is removed, leaving the container empty.
        if ("books".equals(service)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new BooksByHimFragment()).commit();
        } else {
            Fragment detail = getSupportFragmentManager().findFragmentById(R.id.container);
            if (detail != null) {
                getSupportFragmentManager().beginTransaction().remove(detail).commit();
            }
        }
    }

    private void showDetail(String serviceName, int id, String name, String slug, String url) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ProductDetailFragment.newInstance(serviceName, id, name, slug, url)).commit();
    }

    @Override
    public void onClick(int p_id, String name, String slug, String url) {
        // Counter 3 arms onBackPressed to return to the list on the next Back; these Constants
        // fields are static and shared.
        Constants.back_stack = true;
        Constants.back_stack_counter = 3;
        // The detail replaces the container's content with no back stack entry, so Back reaches
        // onBackPressed instead of being handled by the fragment manager.
        showDetail(service, p_id, name, slug, url);
    }

    @Override
    public void onBackPressed() {
        // 3: a detail opened from this page's list goes back to the list; otherwise Back returns
        // to the services.
        if (Constants.back_stack && Constants.back_stack_counter == 3) {
            // 99 disarms the branch, so the next Back leaves the activity. For example, a tap sets
            // 3, the first Back shows the list and sets 99, and the second Back finishes.
            Constants.back_stack_counter = 99;
            showList();
        } else {
            super.onBackPressed();
        }
    }
}
