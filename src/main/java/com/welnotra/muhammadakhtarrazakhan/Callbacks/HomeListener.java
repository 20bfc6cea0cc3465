package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import android.view.View;

import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeLatestProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeMostViewProduct;

/**
 * One callback per home section; featureClick takes the product's slug, its service's name and
 * title and the product's url instead of the view.
 */
public interface HomeListener {
    void featureClick(HomeFeaturedProduct data, String productSlug, String serviceName, String name, String url);
    void latestClick(View view, HomeLatestProduct data);
    void mostviewClick(View view, HomeMostViewProduct data);
}
