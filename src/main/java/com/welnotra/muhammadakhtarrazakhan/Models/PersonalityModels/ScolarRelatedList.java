/*
 * Gson model of a list item with id, name, slug and url. ScholarModel's list reuses it, and so do
 * search results through SearchProductModel, which subclasses it. Renaming a field changes both.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.PersonalityModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScolarRelatedList {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("url")
    @Expose
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getUrl() {
        return url;
    }
}
