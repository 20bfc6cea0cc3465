/*
 * Lists the bookmarks stored locally through DBManager and lets the user open or delete them.
 * onCreateView opens the database, and initViews then sets up the RecyclerView and calls
 * getBookMarks. getBookMarks loads the rows into a BookMarkAdapter and registers this fragment for
 * item and delete clicks. A click splits the stored name on commas and opens
 * BookMarkDetailFragment on the back stack. A delete asks for confirmation, removes the row and
 * reloads the whole list.
 */
package com.welnotra.muhammadakhtarrazakhan.Fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.Adapters.BookMarkAdapter;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductDeleteListener;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductListener;
import com.welnotra.muhammadakhtarrazakhan.Database.DBManager;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.Models.SqliteModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.List;

public class BookmarkFragment extends Fragment implements ProductListener,ProductDeleteListener {
    private View root_view;
    private TextView slidingTabs;
    private RecyclerView bookmark_recyclerview;
    private BookMarkAdapter bookMarkAdapter;
    private DBManager dbManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.bookmark_screen, container, false);
        // Opened once per view creation and closed in onDestroyView. Every fetch and delete below
        // goes through this instance.
        dbManager=new DBManager(getContext());
        dbManager.open();
        initViews();
        return root_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open in onCreateView, so the database is held only while this view
        // exists.
        dbManager.close();
    }

    private void initViews() {
        slidingTabs=(TextView) root_view.findViewById(R.id.sliding_tabs);
        bookmark_recyclerview=(RecyclerView) root_view.findViewById(R.id.bookmark_recyclerview);
        bookmark_recyclerview.setHasFixedSize(true);
        bookmark_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        getBookMarks();
    }

    private void getBookMarks() {
        // When fetchProduct returns null only the toast is shown, and any adapter set by an
        // earlier call stays attached.
        List<SqliteModel> product=dbManager.fetchProduct();
        if(product!=null) {
            // A fresh adapter is built on each load, so after a delete the list reflects the new
            // query result rather than a changed copy.
            bookMarkAdapter = new BookMarkAdapter(getContext(),product);
            bookmark_recyclerview.setAdapter(bookMarkAdapter);
            bookMarkAdapter.setItemClickListener(this);
            bookMarkAdapter.setItemDeleteClickListener(this);
        }
        else{
            Toast.makeText(getContext(),"No Bookmarked",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onClick(int p_id, String name, String slug, String url) {
        Bundle b=new Bundle();
        // The stored name must contain at least one comma. For example, "books,Some Title" gives
        // names[0] = "books" as the service name and names[1] = "Some Title"; with no comma,
        // names[1] does not exist.
        String[]names=name.split(",");
        b.putString("BSERVICENAME",names[0]);
        b.putString("BNAME",names[1]);
        b.putString("BSLUG",slug);
        BookMarkDetailFragment bookMarkDetailFragment=new BookMarkDetailFragment();
        bookMarkDetailFragment.setArguments(b);
        // The list is replaced inside R.id.container and the transaction is added to the back
        // stack, so Back returns to this list.
        getFragmentManager().beginTransaction().replace(R.id.container,bookMarkDetailFragment)
                .addToBackStack(null).commit();

    }

    @Override
    public void onDeleteClick(final int pId) {
        Log.e("PID",String.valueOf(pId));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Delete");
        // setCancelable(false) means only the Yes or No buttons can dismiss the dialog.
        builder.setMessage("Are you sure you want to delete it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // pId is final so the dialog callback can use it. Deleting and then
                        // calling getBookMarks rebuilds the adapter from a new query.
                        dbManager.delete(pId);
                        getBookMarks();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        // The button colours are set in onShow because the dialog's buttons are available only
        // once it is being shown.
        alert.setOnShowListener( new DialogInterface.OnShowListener() {
            @SuppressLint({"ResourceAsColor", "ResourceType"})
            @Override
            public void onShow(DialogInterface arg0) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(CommonCalls.getAttributeColor(getActivity(),R.attr.colorThemePrimary));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(CommonCalls.getAttributeColor(getActivity(),R.attr.colorThemePrimary));
            }
        });
        alert.show();
    }

}
