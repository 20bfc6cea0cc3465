/*
 * Lists services. Each row shows the service name above its featured products, which are built by
 * hand in a LinearLayout. A row tap goes to ServiceAdapterCallbacks.invoke with the name,
 * parameter and icon. A tap on a featured product goes to HomeListener.featureClick with that
 * product, its slug, the service's parameter and name, and its url. Both receivers are given in
 * the constructor.
 */
package com.welnotra.muhammadakhtarrazakhan.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.Callbacks.HomeListener;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.ServiceModel;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.List;

/**
 * A row per service with its featured products under its name. A tap on the row opens the
 * service, a tap on a featured product opens that product.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceHolder> {
    private ServiceAdapterCallbacks callbacks;
    private HomeListener homeListener;
    private List<ServiceModel> serviceList;

    public ServiceAdapter(ServiceAdapterCallbacks callbacks, HomeListener homeListener, List<ServiceModel> serviceList) {
        this.callbacks = callbacks;
        this.homeListener = homeListener;
        this.serviceList = serviceList;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        final ServiceModel service = serviceList.get(position);
        holder.name.setText(service.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacks.invoke(service.getName(), service.getParameter(), service.getIcon());
            }
        });
        // A recycled row still holds the views added for its previous service. Clearing them first
        // stops a reused row from showing two services' products.
        holder.featured.removeAllViews();
        // A service with no featured list gets an empty section.
        if (service.getFeatured() != null) {
            // The product is final so that each click handler captures its own product.
            for (final HomeFeaturedProduct product : service.getFeatured()) {
                // Inflated with attachToRoot false and then added explicitly, so each item gets
                // layout params from the featured container.
                TextView item = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(android.R.layout.simple_list_item_1, holder.featured, false);
                item.setText(product.getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The service's parameter and name travel with the product, so the
                        // receiver knows which service owns it.
                        homeListener.featureClick(product, product.getSlug(), service.getParameter(), service.getName(), product.getUrl());
                    }
                });
                holder.featured.addView(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout featured;

        ServiceHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.service_name);
            featured = (LinearLayout) itemView.findViewById(R.id.featured_list);
        }
    }
}
