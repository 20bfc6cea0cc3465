/*
 * Gson model for a JSON object whose single "scholar" key holds a ProductScholarDetailModel, with
 * one getter and one setter for that field.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.ProductModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductScholarModel {

    @SerializedName("scholar")
    @Expose
    private ProductScholarDetailModel scholar;

    public ProductScholarDetailModel getScholar() {
        return scholar;
    }

    public void setScholar(ProductScholarDetailModel scholar) {
        this.scholar = scholar;
    }

}
