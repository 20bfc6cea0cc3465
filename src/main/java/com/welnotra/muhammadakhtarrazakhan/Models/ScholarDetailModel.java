/*
 * Top-level Gson wrapper for a detail answer, whose scholar key holds a ScholarDetailDataModel.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScholarDetailModel {

    @SerializedName("scholar")
    @Expose
    private ScholarDetailDataModel scholar;

    public ScholarDetailDataModel getScholar() {
        return scholar;
    }
}
