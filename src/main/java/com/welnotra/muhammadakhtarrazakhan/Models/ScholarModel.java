package com.welnotra.muhammadakhtarrazakhan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels.ScolarRelatedList;

import java.util.List;

/**
 * A page of a service's products, with the same fields as the related list.
 */
public class ScholarModel {

    @SerializedName("list")
    @Expose
    private List<ScolarRelatedList> list;

    public List<ScolarRelatedList> getList() {
        return list;
    }
}
