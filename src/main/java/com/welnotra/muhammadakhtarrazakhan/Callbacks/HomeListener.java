package com.welnotra.muhammadakhtarrazakhan.Callbacks;

import android.view.View;

import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeLatestProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeMostViewProduct;

/**
 * One callback per home section; featureClick takes slugs, type and table name instead of the
 * view.
 */
public interface HomeListener {
    void featureClick(HomeFeaturedProduct data, String productSlug, String productType, String tableName, String catSlug);
    void latestClick(View view, HomeLatestProduct data);
    void mostviewClick(View view, HomeMostViewProduct data);
}
