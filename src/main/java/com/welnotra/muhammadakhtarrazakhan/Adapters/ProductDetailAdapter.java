/*
 * Shows product details one row each: the plain name in a TextView and the description rendered
 * from HTML by an HtmlTextView. Rows are inflated with the activity's layout inflater and rebound
 * by position.
 */
package com.welnotra.muhammadakhtarrazakhan.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Models.ProductDetailModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import java.util.List;

/**
 * Shows each product detail's name and its HTML description.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.DetailHolder> {
    private Activity activity;
    private List<ProductDetailModel> list;

    public ProductDetailAdapter(Activity activity, List<ProductDetailModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new DetailHolder(activity.getLayoutInflater().inflate(R.layout.row_product_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // Every bind re-renders the HTML, so a recycled row never keeps the previous description.
        holder.desc.setHtml(list.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        TextView name;
        HtmlTextView desc;

        DetailHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.detail_name);
            desc = (HtmlTextView) itemView.findViewById(R.id.detail_desc);
        }
    }
}
