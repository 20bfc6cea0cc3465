package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The service's name and one product's detail; detail is null when no product matches.
 */
public class ScholarDetailDataModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("detail")
    @Expose
    private ProductDetailModel detail;

    public String getName() {
        return name;
    }

    public ProductDetailModel getDetail() {
        return detail;
    }
}
