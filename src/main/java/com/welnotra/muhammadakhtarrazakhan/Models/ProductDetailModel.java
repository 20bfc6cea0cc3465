/*
 * Gson fills both fields from the keys name and desc. This is the detail object nested in
 * ScholarDetailDataModel.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product's name and its description in HTML.
 */
public class ProductDetailModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
