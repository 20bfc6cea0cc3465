/*
 * Shows one product. newInstance packs the service name, id, name, slug and url into arguments,
 * and onCreate unpacks them into fields. onCreateView builds the title, the detail list and the
 * bookmark control, then starts the request. The reply, found by service and slug, replaces the
 * title with the product's name and fills the list with a single ProductDetailAdapter row. The
 * bookmark control stores the id, service, name, slug and url through DBManager.
 */
package com.welnotra.muhammadakhtarrazakhan.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.Adapters.ProductDetailAdapter;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.bookmarkListener;
import com.welnotra.muhammadakhtarrazakhan.Database.DBManager;
import com.welnotra.muhammadakhtarrazakhan.Models.ProductDetailModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarDetailModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One product of a service, loaded from the server by its slug, with a control that bookmarks it.
 */
public class ProductDetailFragment extends Fragment implements bookmarkListener {
    /**
     * Filled once in onCreate from the arguments; both the request and the bookmark read them
     * later.
     */
    private String servicename, productname, productslug, producturl;
    private int productid;
    private TextView title;
    private RecyclerView recyclerView;

    /** The detail of one product, with the arguments that onCreate reads. */
    public static ProductDetailFragment newInstance(String servicename, int productid, String productname, String productslug, String producturl) {
        // Arguments are used instead of fields because the framework recreates fragments through
        // the empty constructor and hands back the same bundle.
        Bundle bundle = new Bundle();
        bundle.putString("servicename", servicename);
        bundle.putInt("productid", productid);
        bundle.putString("productname", productname);
        bundle.putString("productslug", productslug);
        bundle.putString("producturl", producturl);
        ProductDetailFragment productFragment = new ProductDetailFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        servicename = getArguments().getString("servicename");
        productid = getArguments().getInt("productid");
        productname = getArguments().getString("productname");
        productslug = getArguments().getString("productslug");
        producturl = getArguments().getString("producturl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root_view = inflater.inflate(R.layout.product_detail_screen, container, false);
        title = (TextView) root_view.findViewById(R.id.detail_title);
        // The name from the arguments shows at once and is replaced by the server's name when the
        // reply arrives.
        title.setText(productname);
        recyclerView = (RecyclerView) root_view.findViewById(R.id.detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        root_view.findViewById(R.id.ic_bookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fields captured in onCreate, so the bookmark matches the arguments
                // rather than the server's reply.
                onBookMark(productid, servicename, productname, productslug);
            }
        });
        // Started last so that title and recyclerView exist before any reply can use them.
        getproductDetail();
        return root_view;
    }

    private void getproductDetail() {
        // Only the service and slug vary; the product id is not part of this request.
        Call<ScholarDetailModel> call = RetrofitInitialize.getApiClient().create(APICalls.class).getChildDataDetail(servicename, "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", productslug, "asdfasd");
        call.enqueue(new Callback<ScholarDetailModel>() {
            @Override
            public void onResponse(Call<ScholarDetailModel> call, Response<ScholarDetailModel> response) {
                // A reply can arrive after the fragment has been removed, for example after Back.
                // getContext and getActivity are then null, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                ScholarDetailModel scholar = response.body();
                // Each step in the chain is checked because any of them may be null; a missing
                // detail shows no_data instead of an empty list.
                if (response.isSuccessful() && scholar != null && scholar.getScholar() != null && scholar.getScholar().getDetail() != null) {
                    List<ProductDetailModel> modeldetailList = new ArrayList<>();
                    // The list always holds exactly one detail, and the adapter only supplies its
                    // row layout.
                    modeldetailList.add(scholar.getScholar().getDetail());
                    title.setText(scholar.getScholar().getDetail().getName());
                    recyclerView.setAdapter(new ProductDetailAdapter(getActivity(), modeldetailList));
                } else {
                    Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ScholarDetailModel> call, Throwable t) {
                // Retrofit reports network and parsing errors here; the no_internet toast shows
                // only while the fragment is still attached.
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBookMark(int pid, String serviceName, String productName, String slug) {
        // Opens, inserts and closes the database on each tap. producturl comes from the field
        // because the listener's signature has no url.
        DBManager dbManager = new DBManager(getContext()).open();
        dbManager.insert(pid, serviceName, productName, slug, producturl);
        dbManager.close();
        Toast.makeText(getContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
    }
}
