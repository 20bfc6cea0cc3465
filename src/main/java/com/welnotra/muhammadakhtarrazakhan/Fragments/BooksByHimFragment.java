/*
 * Shows a paged list of books with an optional HTML intro text above it. initViews requests the
 * page at offset 0 and attaches a PersonalityAdapter over the shared booksByHimList. It also adds
 * a scroll listener that asks for the next page when a drag reaches the last item. Each response
 * appends to booksByHimList and notifies the adapter, and a non-empty related detail is shown as
 * HTML inside R2. Tapping an item sets the Constants back-stack fields and replaces the container
 * with ProductDetailFragment.
 */
package com.welnotra.muhammadakhtarrazakhan.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.Adapters.PersonalityAdapter;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductListener;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.Constants;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarPersonality;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarRelatedList;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BooksByHimFragment extends Fragment implements ProductListener {
    private View root_view;
    private RecyclerView books_by_him_recyclerview;
    private PersonalityAdapter booksByHimAdapter;
    private List<ScolarRelatedList> booksByHimList;
    private HtmlTextView t_textview;
    private RelativeLayout R2;
    private ScrollView scrollView;
    /**
     * Set when a drag starts and cleared when a page load is triggered, so one drag starts at most
     * one request.
     */
    private boolean isScrolling = false;
    /**
     * Taken from the layout manager on every scroll event and used only for the end-of-list test.
     */
    private int currentItems, totalItems, scrollOutItems;
    private LinearLayoutManager manager;
    /**
     * Overwritten on each scroll with the current item count, so the next request starts just
     * after the items already loaded.
     */
    private int offset=0;
    public BooksByHimFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.personality_screen, container, false);
        Log.e("InBooksByHim","---Here");
        initViews();
        return root_view;
    }

    private void initViews() {
        booksByHimList =new ArrayList<>();
        t_textview=(HtmlTextView)root_view.findViewById(R.id.t_textview);
        t_textview.setTypeface(CommonCalls.setTypeface(getContext(),0));
        manager=new LinearLayoutManager(getContext());
        scrollView= (ScrollView) root_view.findViewById(R.id.s1);
        // The ScrollView is hidden; the intro text is shown or hidden through R2 instead.
        scrollView.setVisibility(View.GONE);
        R2=(RelativeLayout)root_view.findViewById(R.id.R2);
        books_by_him_recyclerview=(RecyclerView) root_view.findViewById(R.id.personality_recyclerview);
        books_by_him_recyclerview.setHasFixedSize(true);
        books_by_him_recyclerview.setLayoutManager(manager);
        // The first page is requested before the adapter is attached, but the response arrives
        // asynchronously. It appends into the same booksByHimList and notifies the adapter.
        getsBooksByHim(0);
        booksByHimAdapter = new PersonalityAdapter(getContext(), booksByHimList);
        books_by_him_recyclerview.setAdapter(booksByHimAdapter);
        books_by_him_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrollOutItems = manager.findFirstVisibleItemPosition();
                offset=totalItems;
                // The last item is visible when the visible children plus the first visible
                // position equal the item count. For example, with 7 items loaded, 4 on screen and
                // the first visible at position 3, 4 + 3 = 7, so the page at offset 7 is
                // requested.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    // An offset of 0 means nothing has loaded yet, and the first page was already
                    // requested from initViews.
                    if(offset>0){
                        Log.e("Offset",String.valueOf(offset));
                        getsBooksByHim(offset);
                    }
                }
            }
        });

    }

    private void getsBooksByHim(int offset) {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        APICalls apiCall = retrofit.create(APICalls.class);
        // Only offset changes between calls; every other argument is a fixed literal passed as it
        // is.
        Call<ScolarPersonality> call = apiCall.getPersonalityDetail("books", "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", 7, offset,"his-written-books", "asdfasd");
        call.enqueue(new Callback<ScolarPersonality>() {
            @Override
            public void onResponse(Call<ScolarPersonality> call, Response<ScolarPersonality> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty page adds nothing. The click listener is set again on each
                        // non-empty page, and it stays unset until the first items arrive.
                        if (response.body().getScholarRelated().getRelatedList().size() > 0) {
                            booksByHimList.addAll(response.body().getScholarRelated().getRelatedList());
                            booksByHimAdapter.notifyDataSetChanged();
                            booksByHimAdapter.setItemClickListener(BooksByHimFragment.this);
                        }
                        // A non-empty detail shows R2 with the HTML. An empty detail with items
                        // hides R2, and an empty detail with no items leaves R2 as it was.
                        if(!TextUtils.isEmpty(response.body().getScholarRelated().getRelatedDetail()))
                        {
                            R2.setVisibility(View.VISIBLE);
                            t_textview.setHtml(response.body().getScholarRelated().getRelatedDetail());
                        }
                        else if(TextUtils.isEmpty(response.body().getScholarRelated().getRelatedDetail()) && response.body().getScholarRelated().getRelatedList().size()>0 ){
                           R2.setVisibility(View.GONE);
                        }
                    }
                } else if (isAdded()) {
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ScolarPersonality> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onClick(int p_id, String name, String slug, String url) {
        // back_stack_counter is reset and then increased by 3, so it always ends at 3 before the
        // detail screen opens.
        Constants.back_stack=true;
        Constants.back_stack_counter=0;
        Constants.back_stack_counter+=3;
        Bundle bundle=new Bundle();
        bundle.putString("servicename","books");
        bundle.putInt("productid", p_id);
        bundle.putString("productname", name);
        bundle.putString("productslug", slug);
        bundle.putString("producturl",url);
        // Unlike BookmarkFragment, this replace is not added to the back stack, and the
        // destination is given its service name, id, name, slug and url through the bundle.
        bundle.putInt("adaptercall",0);
        ProductDetailFragment productFragment =new ProductDetailFragment();
        productFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,productFragment).commit();
    }
}
