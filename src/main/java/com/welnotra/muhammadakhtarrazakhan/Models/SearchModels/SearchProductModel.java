package com.welnotra.muhammadakhtarrazakhan.Models.SearchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarRelatedList;

/**
 * A search match: an item of a list, with the service it belongs to.
 */
public class SearchProductModel extends ScolarRelatedList {

    @SerializedName("service")
    @Expose
    private String service;

    public String getService() {
        return service;
    }
}
