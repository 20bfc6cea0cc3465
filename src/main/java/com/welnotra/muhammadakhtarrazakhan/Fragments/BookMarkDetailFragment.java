/*
 * Shows the full detail of one bookmarked item. onCreate reads the service name, name and slug
 * from the fragment arguments, and onCreateView inflates the layout and runs initViews to set up
 * the title, the list and the share and copy icons. When both service name and slug are present,
 * getproductDetail makes an asynchronous Retrofit request. A usable response puts the single
 * detail into a one-item list for ProductDetailAdapter, sets the title and stores a plain-text
 * description in shareDesc. Both icons read shareDesc, so they do nothing until that response has
 * filled it.
 */
package com.welnotra.muhammadakhtarrazakhan.Fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.Adapters.ProductDetailAdapter;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.Models.ProductDetailModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarDetailDataModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarDetailModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BookMarkDetailFragment extends Fragment {
    private View root_view;
    /**
     * Filled from the arguments in onCreate and left null when there are none; a request is made
     * only when servicename and productslug are both non-empty.
     */
    private String productslug=null,servicename=null,name=null;
    private List<ProductDetailModel> modeldetailList;
    private RecyclerView recyclerView;
    private ProductDetailAdapter adapter;
    private ImageView ic_share,ic_copy;
    private TextView TV_1;
    /**
     * shareDesc stays null until a successful response sets it, and both icon handlers check it
     * for emptiness first, so taps made before the data arrives are ignored.
     */
    private String shareName,shareDesc;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys BSERVICENAME, BNAME and BSLUG match the ones BookmarkFragment.onClick puts in
        // the bundle.
        if(getArguments()!=null){
            servicename =getArguments().getString("BSERVICENAME");
            name =getArguments().getString("BNAME");
            productslug =getArguments().getString("BSLUG");
        }
    }
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.book_mark_detail_screen, container, false);
        initViews();
        return root_view;
    }

    private void initViews() {
        modeldetailList=new ArrayList<>();
        ic_share=(ImageView) root_view.findViewById(R.id.ic_share);
        ic_copy=(ImageView)root_view.findViewById(R.id.ic_copy);
        TV_1=(TextView) root_view.findViewById(R.id.TV_1);
        TV_1.setTypeface(CommonCalls.setTypeface(getContext(),0));
        recyclerView = (RecyclerView)root_view.findViewById(R.id.productdetailrecyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With an empty service name or slug no request is sent, so the list stays empty and TV_1
        // keeps its layout text.
        if(!TextUtils.isEmpty(servicename)&& !TextUtils.isEmpty(productslug)) {
            getproductDetail();
        }

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(shareDesc)){
                    shareText(shareDesc);
                }
            }
        });
        ic_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(shareDesc)){
                    copyText();
                }
            }
        });
    }

    /**
     * Only servicename and productslug come from the arguments; the other string arguments are
     * fixed literals passed as they are. The result is handled later on the Retrofit callback.
     */
    private void getproductDetail() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        Call<ScholarDetailModel>call=apiCall.getChildDataDetail(servicename, "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi",productslug,"asdfasd");
        call.enqueue(new Callback<ScholarDetailModel>() {
            @Override
            public void onResponse(Call<ScholarDetailModel> call, Response<ScholarDetailModel> response) {
                // An unsuccessful HTTP status takes neither branch, so no toast is shown and
                // nothing changes.
                if(response.isSuccessful()) {
                    ScholarDetailModel scholar= response.body();
                    // A null body, scholar or detail shows the no-data toast and leaves the list
                    // and share text unchanged.
                    if(scholar != null && scholar.getScholar() != null && scholar.getScholar().getDetail()!=null) {
                        ScholarDetailDataModel scholarDetailDataModel = scholar.getScholar();
                        // modeldetailList starts empty in initViews, so after one response it
                        // holds exactly this one detail.
                        modeldetailList.add(scholarDetailDataModel.getDetail());
                        TV_1.setText(scholarDetailDataModel.getDetail().getName());
                        // A new adapter is built over the list on each usable response rather than
                        // reusing one.
                        adapter = new ProductDetailAdapter(getActivity(),modeldetailList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        shareName=scholarDetailDataModel.getName();
                        // The description is unescaped twice. The inner fromHtml turns escaped
                        // markup such as "&lt;b&gt;" into "<b>", and the outer call then renders
                        // that to plain text for sharing and copying.
                        shareDesc= String.valueOf(Html.fromHtml(Html.fromHtml(scholarDetailDataModel.getDetail().getDesc()).toString()));
                    }
                    else if(isAdded()){
                        Toast.makeText(getContext(),R.string.no_data,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ScholarDetailModel> call, Throwable t) {
                if(isAdded()){
                    Toast.makeText(getContext(),R.string.no_internet,Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * ShareCompat builds a plain-text send intent and shows the system chooser with the title
     * "Share".
     */
    private void shareText(String shareString) {
        String mimeType = "text/plain";
        String title = "Share";
        ShareCompat.IntentBuilder.from(getActivity())
                .setType(mimeType)
                .setChooserTitle(title)
                .setText(shareString)
                .startChooser();
    }
    /**
     * Called only after the click handler has checked that shareDesc is non-empty. The system
     * clipboard service is fetched from the activity each time.
     */
    private void copyText() {
        ClipboardManager clipboardManager= (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(shareDesc);
        Toast.makeText(getContext(), "Copy to clipboard", Toast.LENGTH_SHORT).show();
    }
}
