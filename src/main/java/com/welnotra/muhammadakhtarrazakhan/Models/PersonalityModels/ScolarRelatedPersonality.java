/*
 * Gson model for the object under "scholar_related": a text detail plus a list of
 * ScolarRelatedList entries, each field mapped from its snake_case JSON key.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScolarRelatedPersonality {

    @SerializedName("related_detail")
    @Expose
    private String relatedDetail;
    /**
     * Left null if "related_list" is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("related_list")
    @Expose
    private List<ScolarRelatedList> relatedList = null;

    public String getRelatedDetail() {
        return relatedDetail;
    }

    public void setRelatedDetail(String relatedDetail) {
        this.relatedDetail = relatedDetail;
    }

    public List<ScolarRelatedList> getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(List<ScolarRelatedList> relatedList) {
        this.relatedList = relatedList;
    }

}
