/*
 * Top-level Gson wrapper for search: the products array becomes SearchProductModel items, each
 * carrying its service.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.SearchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchScholarModel {

    @SerializedName("products")
    @Expose
    private List<SearchProductModel> products;

    public List<SearchProductModel> getProducts() {
        return products;
    }
}
