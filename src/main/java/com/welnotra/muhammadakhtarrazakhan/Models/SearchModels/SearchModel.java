/*
 * Gson model whose single "scholar" key holds a SearchScholarModel, read and replaced through the
 * getter and setter.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.SearchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchModel {

    @SerializedName("scholar")
    @Expose
    private SearchScholarModel scholar;

    public SearchScholarModel getScholar() {
        return scholar;
    }

    public void setScholar(SearchScholarModel scholar) {
        this.scholar = scholar;
    }

}
