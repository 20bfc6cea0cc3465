/*
 * Renders items as rows that show their names and forwards a row tap to an optional
 * ProductListener with the item's id, name, slug and url. The list is kept as given and sized by
 * getItemCount. Each bind sets a new click handler, so a recycled row reports its current item.
 */
package com.welnotra.muhammadakhtarrazakhan.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Callbacks.ProductListener;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarRelatedList;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.List;

/**
 * A row per item by name; a tap hands the item's id, name, slug and url to the listener.
 */
public class PersonalityAdapter extends RecyclerView.Adapter<PersonalityAdapter.ItemHolder> {
    private Context context;
    private List<ScolarRelatedList> list;
    private ProductListener listener;

    public PersonalityAdapter(Context context, List<ScolarRelatedList> list) {
        this.context = context;
        // Kept by reference, not copied.
        this.list = list;
    }

    public void setItemClickListener(ProductListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.row_personality, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final ScolarRelatedList item = list.get(position);
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored instead of failing.
                if (listener != null) {
                    listener.onClick(item.getId(), item.getName(), item.getSlug(), item.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;

        ItemHolder(View itemView) {
            super(itemView);
            // The row layout must hold a TextView with the platform id text1, or name is null and
            // binding fails.
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
