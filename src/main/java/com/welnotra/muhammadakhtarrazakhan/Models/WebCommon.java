/*
 * Top-level Gson wrapper whose scholar key holds the ScholarServicesList, so the services sit at
 * scholar.services in the JSON.
 */
package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebCommon {

    @SerializedName("scholar")
    @Expose
    private ScholarServicesList scholarServicesList;

    public ScholarServicesList getScholarServicesList() {
        return scholarServicesList;
    }
}
