/*
 * Binds stored bookmarks to rows that show each one's name, with two click targets per row. A row
 * tap calls the ProductListener with the bookmark's product id, its service and name joined by a
 * comma, its slug and its url. The delete view calls the ProductDeleteListener with the product
 * id. Both listeners are set after construction and are called without a null check, so they must
 * be set before a row is tapped.
 */
package com.welnotra.muhammadakhtarrazakhan.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductDeleteListener;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductListener;
import com.welnotra.muhammadakhtarrazakhan.Models.SqliteModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.List;

/**
 * A row per bookmark by name. A tap hands over its id, "service,name", slug and url; its delete
 * control hands over its product id.
 */
public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.BookMarkHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so getItemCount and binding follow whatever the caller later
     * does to this list.
     */
    private List<SqliteModel> list;
    private ProductListener listener;
    private ProductDeleteListener deleteListener;

    public BookMarkAdapter(Context context, List<SqliteModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(ProductListener listener) {
        this.listener = listener;
    }

    public void setItemDeleteClickListener(ProductDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public BookMarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookMarkHolder(LayoutInflater.from(context).inflate(R.layout.row_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(BookMarkHolder holder, int position) {
        final SqliteModel model = list.get(position);
        holder.name.setText(model.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, service "books" and name "X" arrive as "books,X" in the name
                // argument.
                listener.onClick(model.getP_id(), model.getServiceName() + "," + model.getName(), model.getSlug(), model.getUrl());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id alone names the bookmark to delete.
                deleteListener.onDeleteClick(model.getP_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BookMarkHolder extends RecyclerView.ViewHolder {
        TextView name, delete;

        BookMarkHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.bookmark_name);
            delete = (TextView) itemView.findViewById(R.id.bookmark_delete);
        }
    }
}
